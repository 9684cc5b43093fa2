package com.bumptech.glide

import android.net.ConnectivityManager
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.RequestOptions
import com.solbeno.start.R
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream

/**
 * App-wide helpers: chapter text (t), the cached network state (i), the registered network
 * callback (j) and the cover image request options (e_4).
 */
object c_2 {
    /** The cached network state; cleared whenever the network changes. */
    @JvmField
    var i: Boolean? = null

    /** The network callback that the application registered, unregistered on exit. */
    @JvmField
    var j: ConnectivityManager.NetworkCallback? = null

    /** Request options for book covers: the default cover shows while loading and when none loads. */
    @JvmField
    val e_4: RequestOptions = RequestOptions().placeholder(R.mipmap.cover_default).error(R.mipmap.cover_default)

    /** Chapter text as the server sends it: base64 of a zip whose first entry is the text. */
    @JvmStatic
    fun t(contentZipBase64: String): String {
        ZipInputStream(ByteArrayInputStream(Base64.decode(contentZipBase64, Base64.DEFAULT))).use { zip ->
            zip.nextEntry ?: return ""
            return zip.readBytes().toString(Charsets.UTF_8)
        }
    }

    /** Loads a book cover into the view with the cover options. */
    @JvmStatic
    fun n(view: ImageView, url: String?) {
        Glide.with(view).load(url).apply(e_4).into(view)
    }

    /** Shows a book's score in the view, as the store writes it ("9.1分"). */
    @JvmStatic
    fun q(view: TextView, score: String?) {
        view.text = view.context.getString(com.solbeno.bookstore.R.string.book_store_score, score)
    }
}
