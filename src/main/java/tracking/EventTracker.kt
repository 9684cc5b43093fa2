package tracking

import com.solbeno.util.UtilInitialize
import com.umeng.analytics.MobclickAgent

/** The app's own event tracking: each event goes to the analytics agent with its properties. */
object EventTracker {
    @JvmStatic
    fun track(event: String, properties: Map<String, String>) {
        MobclickAgent.onEvent(UtilInitialize.appContext, event, properties)
    }
}
