/*
 * Drives the SMS login screen and the settings screen as a user would, against the book server
 * reached through Host. Server replies arrive on OkHttp threads, so waitUntil keeps idling the
 * main looper and sleeping until a condition holds or time runs out. The tests cover the get-code
 * button's enabling and countdown, the agreement checkbox gating login, a refused wrong code, and
 * logout and unregistering each leaving a new guest session. The account service is looked up
 * through ARouter on every access to account.
 */
package com.solbeno.mine

import android.os.Looper
import android.view.View
import com.solbeno.account.api.IAccount
import com.solbeno.account.impl.model.AccountData
import com.solbeno.mine.login.LoginActivity
import com.solbeno.mine.login.LoginFragment
import com.solbeno.mine.setting.SettingActivity
import com.solbeno.mine.setting.dialog.UnregisterConfirmDialog
import com.solbeno.testing.Host
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** SMS login and the settings screen, driven as a user meets them, against the book server. */
@RunWith(RobolectricTestRunner::class)
class LoginAndSettingTest {
    /**
     * The custom getter resolves the IAccount service through ARouter each time it is read instead
     * of holding one instance.
     */
    private val account get() = ARouter.getInstance().build("/account/path").navigation() as IAccount

    /** Runs the main looper until the condition holds (callbacks come from OkHttp's threads). */
    private fun waitUntil(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        // The deadline is wall-clock time, because the server replies on real threads and not on
        // the looper's virtual clock.
        val end = System.currentTimeMillis() + millis
        // The condition is checked before any idling, so one that already holds returns at once
        // without running the looper.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so the result is the state at the
        // deadline: false if 10000 ms pass without it holding.
        return condition()
    }

    /**
     * A guest is not logged in but still has stored user info whose login type is "anonymous";
     * with no stored AccountData the safe call gives null and this returns false.
     */
    private fun isGuest() = !account.isLogin && AccountData.getAccountData()?.userInfo?.loginType == "anonymous"

    @Test
    fun smsLoginWithTheServersCodeLogsIn() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as LoginFragment
        val binding = fragment.binding
        // Ten digits leave the get-code button disabled, while the eleven digits on the next line
        // enable it, so the button follows the phone number's length.
        binding.phoneNum.setText("1380000002")
        assertFalse(binding.getSmsCode.isEnabled)
        binding.phoneNum.setText("13800000021")
        assertTrue(binding.getSmsCode.isEnabled)

        binding.getSmsCode.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the request the button is disabled and shows a countdown that starts at "60s".
        assertFalse(binding.getSmsCode.isEnabled)
        assertEquals("60s", binding.getSmsCode.text.toString())
        // Host.server.smsCode gives the code the server issued for that number, and stays null
        // until the request has reached the server over HTTP.
        assertTrue(waitUntil { Host.server.smsCode("13800000021") != null })
        // Moving on 61 s of looper time runs the countdown past zero, which enables the button
        // again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(binding.getSmsCode.isEnabled)
        assertEquals(activity.getString(R.string.mine_get_sms_code), binding.getSmsCode.text.toString())

        // Each tap flips agreeCheck's selected state, so two taps leave it unselected for the
        // gating check below.
        binding.agreeCheck.performClick()
        assertTrue(binding.agreeCheck.isSelected)
        binding.agreeCheck.performClick()
        assertFalse(binding.agreeCheck.isSelected)

        // With a valid phone number but no code, login stays disabled; entering the server's code
        // enables it.
        assertFalse(binding.login.isEnabled)
        binding.smsCode.setText(Host.server.smsCode("13800000021"))
        assertTrue(binding.login.isEnabled)
        // not before the agreement is accepted
        binding.login.performClick()
        // This 1.5 s wait must time out: with the agreement unselected, tapping login neither
        // finishes the activity nor logs in.
        assertFalse(waitUntil(1_500) { activity.isFinishing })
        assertFalse(account.isLogin)
        binding.agreeCheck.performClick()
        binding.login.performClick()
        // Once the agreement is selected, the same tap logs in, finishes the screen and stores the
        // login type "sms".
        assertTrue(waitUntil { activity.isFinishing })
        assertTrue(account.isLogin)
        assertEquals("sms", AccountData.getAccountData()!!.userInfo.loginType)
    }

    @Test
    fun aWrongCodeIsRefusedAndTheScreenStays() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = (activity.supportFragmentManager.fragments.single() as LoginFragment).binding
        binding.phoneNum.setText("13800000022")
        binding.getSmsCode.performClick()
        assertTrue(waitUntil { Host.server.smsCode("13800000022") != null })
        // Picks a six-digit code that is sure to differ from the issued one: 000001 if the server
        // sent 000000, otherwise 000000.
        binding.smsCode.setText(if (Host.server.smsCode("13800000022") == "000000") "000001" else "000000")
        binding.agreeCheck.performClick()
        binding.login.performClick()
        assertFalse(waitUntil(1_500) { activity.isFinishing })
        assertFalse(account.isLogin)
    }

    @Test
    fun logOutLeavesANewGuest() {
        // Each test in this class logs in with its own phone number; smsLogin reports through its
        // Boolean whether the login worked.
        assertTrue(Host.smsLogin("13800000023"))
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The exit button ends the session. The activity finishes only after the server round
        // trip, which is why the test waits before checking for a guest.
        activity.findViewById<View>(R.id.exit).performClick()
        assertTrue(waitUntil { activity.isFinishing })
        assertTrue(isGuest())
    }

    @Test
    fun unregisterAsksFirstThenLeavesANewGuest() {
        assertTrue(Host.smsLogin("13800000024"))
        // The userId is saved before unregistering so it can be compared with the account created
        // by logging in with the same number again.
        val member = AccountData.getAccountData()!!.userInfo.userId
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Idling runs the pending dialog transaction or dismissal before the lookup by tag, which
        // gives null once the dialog is gone.
        fun dialog(): UnregisterConfirmDialog? {
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentByTag("UnregisterConfirmDialog") as UnregisterConfirmDialog?
        }
        activity.findViewById<View>(R.id.unregister).performClick()
        // Cancel only dismisses the dialog: the screen stays open and the user stays logged in.
        dialog()!!.requireView().findViewById<View>(R.id.cancel).performClick()
        assertNull(dialog())
        assertFalse(activity.isFinishing)
        assertTrue(account.isLogin)

        activity.findViewById<View>(R.id.unregister).performClick()
        // Confirm unregisters; the screen then finishes and a guest session replaces the account.
        dialog()!!.requireView().findViewById<View>(R.id.confirm).performClick()
        assertTrue(waitUntil { activity.isFinishing })
        assertTrue(isGuest())
        assertTrue(Host.smsLogin("13800000024"))
        // Logging in again with the same number gives a new userId, so unregistering removed the
        // old member on the server.
        assertTrue(member != AccountData.getAccountData()!!.userInfo.userId)
    }
}
