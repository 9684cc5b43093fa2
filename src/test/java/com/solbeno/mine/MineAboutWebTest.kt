/*
 * Checks the Mine tab, the About screen and the web page screen as a user meets them. The account
 * is first started through initAccount, and its callback completes a future that the test waits on
 * for up to 10 s. Navigation is checked through the intents the shadow records. Those activities
 * are not run, except WebActivity, which is built from the captured intent to check the URL it
 * loads.
 */
package com.solbeno.mine

import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.solbeno.account.api.IAccount
import com.solbeno.account.impl.model.AccountData
import com.solbeno.activity.BaseActivity
import com.solbeno.h5.WebActivity
import com.solbeno.mine.about.AboutActivity
import com.solbeno.mine.login.LoginActivity
import com.solbeno.mine.setting.SettingActivity
import com.solbeno.testing.Host
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import span.ClickableUrlSpan
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The Mine tab, About and the web page screen, driven as a user meets them. */
@RunWith(RobolectricTestRunner::class)
class MineAboutWebTest {
    /**
     * The custom getter resolves the IAccount service through ARouter each time it is read.
     */
    private val account get() = ARouter.getInstance().build("/account/path").navigation() as IAccount

    /**
     * Returns the text of the TextView with that id under the given view, as a plain String.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun guestSeesLoginAndAfterSmsLoginMineShowsTheUser() {
        val started = CompletableFuture<Boolean>()
        // initAccount reports its result through a callback; the future turns this into a blocking
        // get with a timeout, and the value must be true.
        account.initAccount { started.complete(it) }
        assertTrue(started.get(10, TimeUnit.SECONDS))
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val mine = MineFragment()
        // commitNow adds the fragment into android.R.id.content at once, so requireView() on the
        // next line already has a view.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        val root = mine.requireView()
        // Guest state: login shown, settings gone, and the user name hidden but still taking
        // space, while the user id from stored data is shown.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.login).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.setting).visibility)
        assertEquals(View.INVISIBLE, root.findViewById<View>(R.id.user_name).visibility)
        assertEquals("ID： ${AccountData.getAccountData()!!.userInfo.userId}", text(root, R.id.user_id))

        root.findViewById<View>(R.id.login).performClick()
        // nextStartedActivity takes the intent the click tried to start. No activity runs, so the
        // fragment stays on screen for the checks that follow.
        val intent = shadowOf(host.get()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertTrue(Host.smsLogin("13800000031"))

        // Pausing and resuming the host makes MineFragment show the state after smsLogin: login
        // hidden and settings shown.
        host.pause().resume()
        assertEquals(View.GONE, root.findViewById<View>(R.id.login).visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.setting).visibility)
        // the stored user's name, never the session token
        assertEquals("嗨，${AccountData.getAccountData()!!.userInfo.username}", text(root, R.id.user_name))
        root.findViewById<View>(R.id.setting).performClick()
        // Each nextStartedActivity call removes one recorded intent, so each check reads the
        // intent from the click just before it.
        assertEquals(SettingActivity::class.java.name, shadowOf(host.get()).nextStartedActivity.component!!.className)
        root.findViewById<View>(R.id.about).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(host.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("阅读", about.binding.appName.text.toString())
        // Name and version come from the app's resources and build and are shown as the exact text
        // here.
        assertEquals("版本 1.0.0", about.binding.appVersion.text.toString())
        about.binding.backId.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun privacyLinksOpenTheWebPageScreenWithTheirUrl() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.privacy).performClick()
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(setting.getString(R.string.mine_privacy_url), intent.getStringExtra("url"))
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // WebActivity loads its "url" extra into its WebView; the shadow records the last URL
        // loaded.
        assertEquals(setting.getString(R.string.mine_privacy_url), shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        web.findViewById<View>(R.id.back_id).performClick()
        // The back button finishes the web screen.
        assertTrue(web.isFinishing)

        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val links = about.binding.servicePrivacy.text as Spanned
        // Takes the last ClickableUrlSpan in About's service and privacy text. Clicking it starts
        // an activity whose "url" extra is that span's URL.
        val span = links.getSpans(0, links.length, ClickableUrlSpan::class.java).last()
        span.onClick(about.binding.servicePrivacy)
        assertEquals(span.span.url, shadowOf(about).nextStartedActivity.getStringExtra("url"))
    }
}
