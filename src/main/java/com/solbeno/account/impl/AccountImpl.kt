/*
 * Implements the account service registered at "/account/path": quick queries read cached user
 * data and a token from preferences, while network-bound calls go through one AccountRepository on
 * a new IO coroutine. Login state, user id and nickname are re-parsed from the same stored string
 * on every call. Asynchronous methods report a Boolean through a callback invoked on the IO
 * dispatcher, not the main thread. A successful logout or unregister, and every reLoginAccount
 * call, clear the whole preference store.
 */
package com.solbeno.account.impl

import android.content.Context
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.solbeno.account.api.IAccount
import com.solbeno.account.impl.model.UserInfo
import com.solbeno.account.impl.repository.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogConfig
import preference.PreferenceHolder

@Route(path = "/account/path")
class AccountImpl : IAccount {


    private val repository = AccountRepository()

    override fun isLogin(): Boolean {
        // A missing key yields "", and any exception from UserInfo.toObject is caught by
        // runCatching, so absent or unreadable data gives false instead of throwing.
        return PreferenceHolder.preferences.getString("sp_user_info_key", "")
            ?.runCatching { UserInfo.toObject(this) }?.getOrNull()?.isLogin() ?: false
    }

    override fun requestSmsCode(phone: String) {
        // The result is only logged, and only in debug builds; callers get no feedback.
        CoroutineScope(Dispatchers.IO).launch {
            val ret = repository.requestSmsCode(phone)
            val msg = " $ret "
            if (LogConfig.isDebug) {
                Log.i("defautl tag", msg)
            }
        }
    }

    override fun logout(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Preferences are cleared only on success, but the callback receives the same Boolean
            // either way.
            repository.logout().also { isSuccess ->
                if (isSuccess) {
                    val editor = PreferenceHolder.preferences.edit()
                    editor.clear()
                    editor.apply()
                }
            }.run(callback)
        }
    }


    /**
     * Returns "" rather than null when no token is stored.
     */
    override fun getToken(): String? = PreferenceHolder.preferences.getString("sp_token_key", "")

    override fun unregister(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.unregister().also { isSuccess ->
                if (isSuccess) {
                    val editor = PreferenceHolder.preferences.edit()
                    editor.clear()
                    editor.apply()
                }
            }.run(callback)
        }
    }


    override fun getUserId(): String? = PreferenceHolder.preferences.getString("sp_user_info_key", "")
        ?.runCatching { UserInfo.toObject(this) }?.getOrNull()?.userId


    override fun getNickname(): String? = PreferenceHolder.preferences.getString("sp_user_info_key", "")
        ?.runCatching { UserInfo.toObject(this) }?.getOrNull()?.username

    override fun loginByPhone(phone: String, smsCode: String, callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Any non-null login result counts as success.
            if (repository.loginBySmsCode(phone, smsCode) != null) {
                callback(true)
            } else {
                callback(false)
            }
        }
    }

    override fun init(context: Context) {
        // Logs a stack trace of the current call, showing where init was called from.
        val msg = "=====AccountImpl init=== ${Log.getStackTraceString(Throwable())}"
        if (LogConfig.isDebug) {
            Log.i("defautl tag", msg)
        }
    }

    override fun initAccount(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.initAccount().also {
                result(it != null)
            }
        }
    }

    override fun reLoginAccount(result: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Cached user data and token are gone before initAccount runs; apply updates in-memory
            // values at once and writes to disk later.
            val editor = PreferenceHolder.preferences.edit()
            editor.clear()
            editor.apply()
            repository.initAccount().also {
                result(it != null)
            }
        }
    }
}
