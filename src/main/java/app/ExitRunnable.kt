package app

import android.os.Process

/** Ends the app's process, after its last activity has finished. */
class ExitRunnable : Runnable {
    override fun run() {
        Process.killProcess(Process.myPid())
    }
}
