package com.solbeno.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkUtils$SABroadcastReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Only the connectivity-change action resets NetworkState.cached. All other broadcasts are ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            NetworkState.cached = null;
        }
    }
}
