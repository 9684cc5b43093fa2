package com.solbeno.testing

import com.solbeno.start.ReadApplication

/** The app's own Application, started after the host's part of the process start (robolectric.properties). */
class HostApplication : ReadApplication() {
    override fun onCreate() {
        Host.startProcess(this)
        super.onCreate()
    }
}
