package com.solbeno.start

import android.content.Intent
import android.net.Uri
import android.view.View
import com.solbeno.start.dialog.AgreementDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The program's start: launcher, agreement, MainActivity, its tabs, Back and deep links. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private fun launch(uri: String? = null): StartActivity {
        val intent = if (uri == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        return Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
    }

    private fun StartActivity.agreement() =
        supportFragmentManager.findFragmentByTag("agreement_dialog") as AgreementDialog?

    private fun StartActivity.click(id: Int) {
        agreement()!!.requireView().findViewById<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstStartAsksTheAgreementAndAgreeGoesOnToMainLaterStartsSkipIt() {
        val first = launch("ylyh://x/detail?id=3")
        assertTrue(first.agreement()!!.dialog!!.isShowing)
        assertNull(shadowOf(first).nextStartedActivity)
        first.click(R.id.agreement)
        val main = shadowOf(first).nextStartedActivity
        assertEquals("com.solbeno.start.MainActivity", main.component!!.className)
        assertEquals("ylyh://x/detail?id=3", main.dataString)
        assertTrue(first.isFinishing)

        val second = launch()
        assertNull(second.agreement())
        assertEquals("com.solbeno.start.MainActivity", shadowOf(second).nextStartedActivity.component!!.className)
    }

    @Test
    fun rejectEndsTheApp() {
        val start = launch()
        start.click(R.id.reject)
        assertTrue(start.isFinishing)
        assertNull(shadowOf(start).nextStartedActivity)
        assertTrue(launch().agreement()!!.dialog!!.isShowing)
    }
}
