package com.solbeno.start

import android.app.Application
import android.net.ConnectivityManager
import android.util.Log
import app.AppState
import app.network.NetworkStateCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.solbeno.util.NetworkState
import logging.LogConfig
import app.storage.AppPreferences

/**
 * The application: sets up the router and watches the network. The account logs in when
 * MainActivity starts with no stored user (IAccount.initAccount with initAccountCallback).
 */
open class ReadApplication : Application() {

    companion object {
        /** The result of the automatic account login at start. */
        @JvmField
        val initAccountCallback: (Boolean) -> Unit = { success ->
            if (LogConfig.isDebug) Log.i("ReadApplication", "account login at start: $success")
        }
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        AppState.isFirst = AppPreferences.sharedPreferences.getInt("sp_first_start_up_version", 0) <= 0
        val callback = NetworkStateCallback()
        (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(callback)
        NetworkState.callback = callback
    }
}
