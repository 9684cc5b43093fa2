/*
 * Wraps the account API calls for startup auto-login, SMS-code login, SMS code requests, logout
 * and unregistration. The login, logout and unregister calls read the device's Android ID through
 * the app context and send it in the request body. A successful login is saved with
 * AccountData.save. Logout and unregister send the token stored in preferences. Failures become
 * null or false in initAccount, logout and unregister, but loginBySmsCode and requestSmsCode let
 * exceptions reach the caller.
 */
package com.solbeno.account.impl.repository

import android.provider.Settings
import android.util.Log
import app.account.api.AccountApi
import com.solbeno.account.impl.model.AccountData
import com.solbeno.account.impl.model.AutoLoginBody
import com.solbeno.account.impl.model.LogoutBody
import com.solbeno.account.impl.model.RequestSmsCodeBody
import com.solbeno.account.impl.model.SmsCodeLoginBody
import com.solbeno.util.UtilInitialize
import com.solbeno.base.net.RetrofitClient
import logging.LogConfig
import preference.PreferenceHolder

internal class AccountRepository {

    /**
     * Built lazily, so the shared Retrofit client is asked for the API proxy only on the first
     * request.
     */
    private val api: AccountApi by lazy {
        RetrofitClient.getInstance()
            .create(AccountApi::class.java)
    }

    // 启动的时候判断缓存里面有没有account数据，有的话，直接返回，没有的话，则根据设备id去服务端&后台请求一个套默认用户数据
    suspend fun initAccount(): AccountData? {
        try {
            // Saved account data is returned without any network call.
            AccountData.getAccountData()?.let {
                return it
            }

            // This RuntimeException is thrown inside the try, so the catch below turns it into a
            // null result.
            val context = UtilInitialize.appContext
                ?: throw RuntimeException("util context has not init!!! ")
            val androidID = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            val autoLoginResp = api.autoLogin(AutoLoginBody(androidID))
            // A response that is not ok leaves the try and reaches the final return null.
            if (autoLoginResp.isOk()) {
                AccountData.save(autoLoginResp.data!!)
                // The token is not written to the log
                val msg = "initAccount"
                if (LogConfig.isDebug)
                    Log.i("defautl tag", msg)
                return autoLoginResp.data!!
            }
        } catch (throwable: Throwable) {
            return null
        }
        return null
    }

    suspend fun loginBySmsCode(phoneNumber: String, smsCode: String): AccountData? {
        // Nothing here catches, so a missing context or a failing request throws to the caller.
        val context = UtilInitialize.appContext
            ?: throw RuntimeException("util context has not init!!! ")
        val androidID = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val loginResp = api.smsLogin(SmsCodeLoginBody(phoneNumber, smsCode, androidID))
        return if (loginResp.isOk()) {
            AccountData.save(loginResp.data!!)
            loginResp.data!!
        } else {
            null
        }
    }


    suspend fun logout(): Boolean {
        return try {
            // The elvis branch runs only when getString yields null; an absent key returns the
            // default, and the request is still sent.
            val token = PreferenceHolder.preferences.getString("sp_token_key", "")
                ?: return false
            val context = UtilInitialize.appContext
                ?: throw RuntimeException("util context has not init!!! ")
            val androidID = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // The token is passed both as the first argument and inside the body.
            api.logout(token, LogoutBody(androidID, token)).isOk()
        } catch (ex: Exception) {
            false
        }
    }

    suspend fun requestSmsCode(phoneNumber: String): Boolean {
        // No catch here, so a failing request throws instead of returning false.
        return api.sendSmsCode(RequestSmsCodeBody(phoneNumber)).isOk()
    }

    // 注销账号，并提交服务器注销本账号
    suspend fun unregister(): Boolean {
        return try {
            // Unlike logout, a null token counts as success and returns true without calling the
            // server.
            val token = PreferenceHolder.preferences.getString("sp_token_key", "")
                ?: return true
            val context = UtilInitialize.appContext
                ?: throw RuntimeException("util context has not init!!! ")
            val androidID = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            api.unregister(token, LogoutBody(androidID, token)).isOk()
        } catch (ex: Exception) {
            false
        }
    }
}
