package com.solbeno.util

import android.net.ConnectivityManager

/** The network state that the app keeps: the cached state and the callback that clears it. */
object NetworkState {
    /** The cached network state; cleared whenever the network changes. */
    @JvmField
    var cached: Boolean? = null

    /** The network callback that the application registered, unregistered on exit. */
    @JvmField
    var callback: ConnectivityManager.NetworkCallback? = null
}
