package com.solbeno.browser

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.solbeno.testing.Host
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** The reader opened at a chapter, as the app's routes open it. */
internal fun openReader(bookId: String, chapterId: Int): ActivityController<BrowserActivity> {
    val intent = Intent(ApplicationProvider.getApplicationContext(), BrowserActivity::class.java)
        .putExtra("bookId", bookId).putExtra("chapterId", chapterId)
    return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup()
}

/** The book server's answer to a GET of [path] (with its query) for the user of [token]. */
internal fun serverJson(path: String, token: String) =
    JsonParser.parseString(URL("${Host.startServer()}$path&token=$token").readText()).asJsonObject
