package com.solbeno.testing

import androidx.startup.InitializationProvider
import bookserver.BookServer
import org.robolectric.Robolectric

/**
 * What Android does for the app at process start and Robolectric leaves out: the manifest's
 * content providers are created (App Startup runs the app's initializers through its provider);
 * and the book server that the app talks to, started once on a free port.
 */
object Host {
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solbeno.start.androidx-startup")
    }

    /** The book server (stubs/book-server); server.smsCode(phone) gives the code it "sent". */
    val server: BookServer by lazy { BookServer.start(0) }

    /** Starts the book server if it is not running and returns its base URL. */
    fun startServer(): String = server.baseUrl()
}
