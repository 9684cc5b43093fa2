/*
 * Starts a BaseActivity under Robolectric and checks the shared design pieces inside it: how long
 * LoadingView stays up, EmptyContentView's tips and retry tap, BaseActivity's slide animations,
 * BaseFragment's status bar colour and the showToast helper. Each test builds its own activity
 * through activity(). Delayed behaviour is checked by advancing the paused main looper's clock
 * instead of sleeping, so the timings are exact and quick.
 */
package com.solbeno.design

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.commitNow
import com.solbeno.activity.BaseActivity
import com.solbeno.activity.BaseFragment
import com.solbeno.design.view.EmptyContentView
import com.solbeno.design.view.LoadingView
import com.solbeno.testing.Host
import com.solbeno.util.showToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** BaseActivity started under Robolectric with the design views in it: the resource pipeline end to end. */
@RunWith(RobolectricTestRunner::class)
class DesignViewsTest {

    /**
     * setup() takes the activity through create, start and resume. A FrameLayout with a generated
     * id then becomes its content, so every test has a resumed activity with a container; a test
     * that needs a particular view calls setContentView again.
     */
    private fun activity(): BaseActivity {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = View.generateViewId() })
        return activity
    }

    @Test
    fun loadingViewStaysForItsMinimumTimeThenHides() {
        val activity = activity()
        val loading = LoadingView(activity)
        activity.setContentView(loading)
        loading.show()
        loading.hide()
        // hide() called straight after show() leaves the view visible, which shows that hiding
        // waits until the view has been up for a minimum time.
        assertEquals(View.VISIBLE, loading.visibility)
        // Moving the looper clock on by 600 ms runs the delayed hide, so this passes only while
        // that minimum is no more than 600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun emptyViewShowsItsTipsAndRetriesOnATap() {
        val activity = activity()
        val empty = EmptyContentView(activity)
        var retried = 0
        // The lambda counts retry taps; without a text argument, setEmptyTipContent shows the
        // default no-content tip.
        empty.setEmptyTipContent { retried++ }
        assertEquals(activity.getString(R.string.no_content_tip), empty.binding.tip.text.toString())
        // A tap on the root view calls the retry callback given above, once for each tap, so the
        // count goes from 0 to 1.
        empty.binding.root.performClick()
        assertEquals(1, retried)
        empty.setNetErrorTipContent()
        assertEquals(activity.getString(R.string.net_error_retry_tip), empty.binding.tip.text.toString())
        // A string argument replaces the default tip, so the text shown is exactly "x".
        empty.setEmptyTipContent("x")
        assertEquals("x", empty.binding.tip.text.toString())
    }

    @Test
    fun activitySlidesInAndOutAndFragmentColoursTheStatusBar() {
        val activity = activity()
        // The shadow records the enter animation passed to overridePendingTransition, so this
        // checks that BaseActivity sets it when it starts another activity.
        activity.startActivity(android.content.Intent(activity, BaseActivity::class.java))
        assertEquals(R.anim.activity_in_from_right, shadowOf(activity).pendingTransitionEnterAnimationResourceId)
        val fragment = BaseFragment()
        // commitNow attaches the view-less fragment at once, so setStatusBarColor can reach the
        // activity's window on the next line.
        activity.supportFragmentManager.commitNow { add(fragment, "f") }
        fragment.setStatusBarColor(Color.RED)
        assertEquals(Color.RED, activity.window.statusBarColor)
        // Finishing records the exit animation in the same way as starting recorded the enter one.
        activity.finish()
        assertEquals(R.anim.activity_out_from_right, shadowOf(activity).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun textShowsAsAToast() {
        Host.startProviders()
        "hello".showToast()
        // The toast is posted to the main looper, so the looper must be idled before ShadowToast
        // can see it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("hello"))
    }
}
