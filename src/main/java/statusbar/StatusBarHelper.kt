package statusbar

import android.app.Activity

/** Colours an activity's status bar. */
object StatusBarHelper {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
