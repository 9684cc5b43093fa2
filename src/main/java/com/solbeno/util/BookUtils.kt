package com.solbeno.util

import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solbeno.start.R
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream

/** Book helpers: chapter text as the server sends it, and a book's cover and score in a view. */
object BookUtils {
    /** Request options for book covers: the default cover shows while loading and when none loads. */
    @JvmField
    val coverOptions: RequestOptions = RequestOptions().placeholder(R.mipmap.cover_default).error(R.mipmap.cover_default)

    /** Chapter text as the server sends it: base64 of a zip whose first entry is the text. */
    @JvmStatic
    fun unzipChapterText(contentZipBase64: String): String {
        ZipInputStream(ByteArrayInputStream(Base64.decode(contentZipBase64, Base64.DEFAULT))).use { zip ->
            zip.nextEntry ?: return ""
            return zip.readBytes().toString(Charsets.UTF_8)
        }
    }

    /** Loads a book cover into the view with the cover options. */
    @JvmStatic
    fun loadCover(view: ImageView, url: String?) {
        Glide.with(view).load(url).apply(coverOptions).into(view)
    }

    /** Shows a book's score in the view, as the store writes it ("9.1分"). */
    @JvmStatic
    fun showScore(view: TextView, score: String?) {
        view.text = view.context.getString(com.solbeno.bookstore.R.string.book_store_score, score)
    }
}
