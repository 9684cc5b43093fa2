/*
 * Checks under Robolectric that NetworkState's cached value goes back to null when the network
 * changes, by both paths: the callback registered with ConnectivityManager and the receiver for
 * CONNECTIVITY_ACTION. A capabilities change and an unrelated broadcast leave the cache as it was.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solbeno.util.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The cached network state is cleared on a change, through the callback and the broadcast receiver. */
@RunWith(RobolectricTestRunner::class)
class NetworkStateTest {
    @Test
    fun cachedNetworkStateClearedOnAChange() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // single() fails unless exactly one callback is registered with the shadowed manager once
        // the app is up; that callback must be the one NetworkState holds.
        val callback = shadowOf(manager).networkCallbacks.single() as NetworkStateCallback
        assertEquals(NetworkState.callback, callback)

        // The cache is set to true before each event, so a null afterwards can only come from that
        // event.
        NetworkState.cached = true
        callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), android.net.NetworkCapabilities())
        assertTrue(NetworkState.cached!!)
        callback.onLost(ShadowNetwork.newInstance(1))
        assertNull(NetworkState.cached)
        NetworkState.cached = true
        callback.onAvailable(ShadowNetwork.newInstance(2))
        assertNull(NetworkState.cached)

        NetworkState.cached = true
        app.sendBroadcast(Intent("some.other.ACTION"))
        // Broadcasts are delivered on the main looper, so it is idled before the cache is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NetworkState.cached!!)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(NetworkState.cached)
    }
}
