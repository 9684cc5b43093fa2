/*
 * Drives an ARouter interceptor chain by hand. Four interceptors in RouteWarehouse record their
 * index and continue, except the third, which interrupts. The chain stops there, the latch reads
 * zero, and the exception's message ends up as the postcard's tag.
 */
package app.route.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.thread.CancelableCountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterceptorChainCallbackTest {
    @After
    fun clear() = RouteWarehouse.interceptors.clear()

    @Test
    fun interceptorsRunInOrderUntilOneInterruptsWhichReleasesTheWaiterAndTagsThePostcard() {
        val ran = mutableListOf<Int>()
        @Suppress("UNCHECKED_CAST")
        val interceptors = RouteWarehouse.interceptors as ArrayList<IInterceptor>
        for (n in 0..3) interceptors += object : IInterceptor {
            override fun init(context: Context?) {}
            override fun process(postcard: Postcard, callback: InterceptorCallback) {
                ran += n
                if (n == 2) callback.onInterrupt(IllegalStateException("login first")) else callback.onContinue(postcard)
            }
        }
        val postcard = Postcard("/mine/settings", "mine")
        // The latch starts at the interceptor count, 4, and must read 0 afterwards even though
        // only three interceptors ran.
        val latch = CancelableCountDownLatch(interceptors.size)

        // Only the first interceptor is called directly; the callback for index 0 passes control
        // on to the next ones.
        interceptors[0].process(postcard, InterceptorChainCallback(0, postcard, latch))

        assertEquals(listOf(0, 1, 2), ran)
        assertEquals(0L, latch.count)
        assertEquals("login first", postcard.tag)
    }
}
