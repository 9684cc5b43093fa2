package com.solbeno.account.api;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 账户服务 接口定义
public interface IAccount extends IProvider {

    /**
     * 是否登录
     * @return
     */
    boolean isLogin();

    /**
     * 请求短信验证码
     * @param phone
     */
    void requestSmsCode(String phone);

    /**
     * 退出登录
     * @param callback
     */
    void logout(Function1<? super Boolean, Unit> callback);

    /**
     * 获取token
     * @return
     */
    String getToken();

    /**
     * 注销用户
     * @param callback
     */
    void unregister(Function1<? super Boolean, Unit> callback);

    /**
     * 获取用户id
     * @return
     */
    String getUserId();

    /**
     * 获取用户昵称
     * @return
     */
    String getNickname();

    /**
     * 登录
     * @param phone
     * @param smsCode
     * @param callback
     */
    void loginByPhone(String phone, String smsCode, Function1<? super Boolean, Unit> callback);

    /**
     * 初始化账户: the anonymous login
     * @param callback
     */
    void initAccount(Function1<? super Boolean, Unit> callback);

    /**
     * 重新登录: a new anonymous login in place of the stored one
     * @param callback
     */
    void reLoginAccount(Function1<? super Boolean, Unit> callback);
}
