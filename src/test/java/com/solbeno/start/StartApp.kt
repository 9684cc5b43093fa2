package com.solbeno.start

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (`-Dtest=StartApp`; surefire leaves it out of the test run): the app as
 * Android starts it, from the activity that its manifest names as launcher, with the book server
 * running (Host.startProcess points the base URL setting at it). It agrees to the agreement on the
 * first start, follows each activity that the app starts, and prints the texts that each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        var next: Intent? = launch.setClassName(launcher.packageName, launcher.name)
        while (next != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, next).setup().get()
            show(activity)
            val agreement = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("agreement_dialog")
            agreement?.requireView()?.findViewById<View>(R.id.agreement)?.performClick()
            ShadowLooper.idleMainLooper()
            next = shadowOf(app).nextStartedActivity
        }
    }

    /** Prints the visible texts of the activity and its dialogs, once they stop changing (data comes over HTTP). */
    private fun show(activity: Activity) {
        var last = ""
        var stableSince = System.currentTimeMillis()
        val end = stableSince + 10_000
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1500) {
            ShadowLooper.idleMainLooper()
            val now = texts(activity).joinToString("\n")
            if (now != last) stableSince = System.currentTimeMillis()
            last = now
            Thread.sleep(100)
        }
        println("\n=== ${activity.javaClass.simpleName}${activity.intent.data?.let { " ($it)" } ?: ""}")
        println(last)
    }

    private fun texts(activity: Activity): List<String> {
        val roots = mutableListOf(activity.window.decorView)
        fun dialogs(fm: FragmentManager): Unit = fm.fragments.forEach {
            (it as? DialogFragment)?.dialog?.window?.decorView?.let(roots::add)
            if (it.isAdded) dialogs(it.childFragmentManager)
        }
        if (activity is FragmentActivity) dialogs(activity.supportFragmentManager)
        val out = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) out += "  " + view.text.toString().replace("\n", " ")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots.forEach(::walk)
        return out
    }
}
