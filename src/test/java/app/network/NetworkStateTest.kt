package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.c_2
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
        val callback = shadowOf(manager).networkCallbacks.single() as NetworkStateCallback
        assertEquals(c_2.j, callback)

        c_2.i = true
        callback.onCapabilitiesChanged(ShadowNetwork.newInstance(1), android.net.NetworkCapabilities())
        assertTrue(c_2.i!!)
        callback.onLost(ShadowNetwork.newInstance(1))
        assertNull(c_2.i)
        c_2.i = true
        callback.onAvailable(ShadowNetwork.newInstance(2))
        assertNull(c_2.i)

        c_2.i = true
        app.sendBroadcast(Intent("some.other.ACTION"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(c_2.i!!)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(c_2.i)
    }
}
