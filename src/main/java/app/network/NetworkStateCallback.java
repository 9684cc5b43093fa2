package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.solbeno.util.NetworkState;

/**
 * Resets the cached network state NetworkState.cached when a network becomes available or is lost. Capability changes
 * leave it untouched.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        // The super call runs first, then the cached status is cleared.
        NetworkState.cached = null;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        super.onCapabilitiesChanged(network, capabilities);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        NetworkState.cached = null;
    }
}
