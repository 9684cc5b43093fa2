/*
 * Drives the app's start: StartActivity with its agreement dialog, MainActivity and its tabs, the
 * navigation_pos extra, deep links, and Back twice to leave. launch() builds StartActivity from a
 * launcher or VIEW intent, and main() builds MainActivity from any intent by setting its class.
 * The agreement answer is remembered across launches within a test, so a later launch skips the
 * dialog. Activities that get started are inspected through the intents the shadow records, not
 * run.
 */
package com.solbeno.start

import android.content.Intent
import android.net.Uri
import android.os.Process
import android.view.KeyEvent
import android.view.View
import com.solbeno.bookdetail.BookDetailActivity
import com.solbeno.bookshelf.BookShelfFragment
import com.solbeno.browser.BrowserActivity
import com.solbeno.category.CategoryFragment
import com.solbeno.bookstore.BookStoreFragment
import com.solbeno.mine.MineFragment
import com.umeng.analytics.MobclickAgent
import com.solbeno.testing.Host
import com.solbeno.start.dialog.AgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import user.UserStore

/** The program's start: launcher, agreement, MainActivity, its tabs, Back and deep links. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * A null uri gives a launcher intent; otherwise an ACTION_VIEW intent carries the parsed uri
     * as its data.
     */
    private fun launch(uri: String? = null): StartActivity {
        val intent = if (uri == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        return Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
    }

    /**
     * Finds the agreement dialog by tag; null means no dialog was shown.
     */
    private fun StartActivity.agreement() =
        supportFragmentManager.findFragmentByTag("agreement_dialog") as AgreementDialog?

    private fun StartActivity.click(id: Int) {
        // Taps a button in the agreement dialog, then idles so that the dismissal and any activity
        // start posted by the click run. It fails if no dialog is showing.
        agreement()!!.requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstStartAsksTheAgreementAndAgreeGoesOnToMainLaterStartsSkipIt() {
        // On a first start with a deep link, the dialog shows and nothing is started until the
        // user answers.
        val first = launch("ylyh://x/detail?id=3")
        assertTrue(first.agreement()!!.dialog!!.isShowing)
        assertNull(shadowOf(first).nextStartedActivity)
        first.click(R.id.agreement)
        val main = shadowOf(first).nextStartedActivity
        assertEquals("com.solbeno.start.MainActivity", main.component!!.className)
        // Agreeing passes the deep link data on to MainActivity and finishes StartActivity;
        // MainActivity then opens on the bookshelf.
        assertEquals("ylyh://x/detail?id=3", main.dataString)
        assertTrue(first.isFinishing)
        assertTrue(Robolectric.buildActivity(MainActivity::class.java, main).setup().get().shown() is BookShelfFragment)
        // the start's login (and a re-login after the shelf's first request) keeps the agreement
        Host.waitFor { !UserStore.token().isNullOrBlank() }

        // A later launch in the same test skips the dialog and starts MainActivity straight away,
        // so the agreement is remembered.
        val second = launch()
        assertNull(second.agreement())
        assertEquals("com.solbeno.start.MainActivity", shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun rejectEndsTheApp() {
        val start = launch()
        // Reject finishes the screen without starting anything and is not remembered: the next
        // launch shows the dialog again.
        start.click(R.id.reject)
        assertTrue(start.isFinishing)
        assertNull(shadowOf(start).nextStartedActivity)
        assertTrue(launch().agreement()!!.dialog!!.isShowing)
    }

    /**
     * setClass sets the intent's component, so an intent carrying only extras or data still
     * targets MainActivity; setup() takes it to resumed.
     */
    private fun main(intent: Intent = Intent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()

    /**
     * The fragment currently in R.id.container is the selected tab's page.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun eachTabOpensItsFragmentAndNavigationPosChoosesOne() {
        val controller = main()
        val main = controller.get()
        assertTrue(main.shown() is BookShelfFragment)
        // with no stored user, the start logs in
        Host.waitFor { !UserStore.token().isNullOrBlank() }
        // Each tap swaps the container's fragment, and the tour ends back on the bookshelf; idling
        // after each tap lets posted work finish.
        for ((id, type) in listOf(R.id.bookstore to BookStoreFragment::class.java, R.id.category to CategoryFragment::class.java,
            R.id.mine to MineFragment::class.java, R.id.bookshelf to BookShelfFragment::class.java)) {
            main.findViewById<View>(id).performClick()
            assertTrue(type.isInstance(main.shown()))
            ShadowLooper.idleMainLooper()
        }
        // each tab's pages are its own: none stays in the activity once its tab is gone
        assertEquals(listOf(main.shown()), main.supportFragmentManager.fragments)
        assertTrue(main.shown()!!.childFragmentManager.fragments.single().view!!.isAttachedToWindow)
        // navigation_pos 2 at creation opens CategoryFragment. A new intent with 3 switches to
        // MineFragment, and a new intent without the extra keeps the current tab.
        assertTrue(main(Intent().putExtra("navigation_pos", 2)).get().shown() is CategoryFragment)
        controller.newIntent(Intent().putExtra("navigation_pos", 3))
        assertTrue(main.shown() is MineFragment)
        controller.newIntent(Intent())
        assertTrue(main.shown() is MineFragment)
    }

    @Test
    fun deepLinksOpenTheBookDetailAndTheReaderAtTheChapter() {
        // The detail link starts BookDetailActivity with bookId "3" and logs a startApp analytics
        // event whose start type is deeplink.
        main(Intent().setData(Uri.parse("ylyh://x/detail?id=3")))
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BookDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("3", detail.getStringExtra("bookId"))
        assertTrue(MobclickAgent.events.last().startsWith("startApp {start_type=deeplink"))
        main(Intent().setData(Uri.parse("ylyh://x/read?id=3&cpId=2")))
        val reader = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, reader.component!!.className)
        assertEquals("3", reader.getStringExtra("bookId"))
        // cpId is parsed as the int chapterId, here 2; a cpId that is not a number falls back to
        // chapter 1.
        assertEquals(2, reader.getIntExtra("chapterId", 0))
        // a chapter that is no number opens the first
        main(Intent().setData(Uri.parse("ylyh://x/read?id=3&cpId=two")))
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getIntExtra("chapterId", 0))
    }

    @Test
    fun oneBackShowsTheTipAndASecondEnds() {
        val main = main().get()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first Back is consumed (returns true) and, once the looper runs, shows the exit_tip
        // toast without finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        ShadowLooper.idleMainLooper()
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A second Back finishes the activity, and after idling the app's own process is killed,
        // as ShadowProcess records.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
        ShadowLooper.idleMainLooper()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
