package com.solbeno.testing

import androidx.startup.InitializationProvider
import org.robolectric.Robolectric

/**
 * What Android does for the app at process start and Robolectric leaves out: the manifest's
 * content providers are created (App Startup runs the app's initializers through its provider).
 */
object Host {
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solbeno.start.androidx-startup")
    }
}
