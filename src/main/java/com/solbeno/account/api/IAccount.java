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
     * 保存token
     * @param token
     */
    void saveToken(String token);

    /**
     * 登录
     * @param callback
     */
    void login(Function1<? super Boolean, Unit> callback);

    /**
     * 获取token
     * @return
     */
    String getToken();

    /**
     * 退出登录
     * @param callback
     */
    void logout(Function1<? super Boolean, Unit> callback);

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
     * @param account
     * @param password
     * @param callback
     */
    void loginWithCredentials(String account, String password, Function1<? super Boolean, Unit> callback);

    /**
     * 刷新用户信息
     * @param callback
     */
    void refreshUserInfo(Function1<? super Boolean, Unit> callback);

    /**
     * 获取用户信息
     * @param callback
     */
    void fetchUserInfo(Function1<? super Boolean, Unit> callback);
}
