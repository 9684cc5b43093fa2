package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

/**
 * One chapter as the server sends it: its text is a zip archive in base64 (contentZipBase64);
 * content holds the unpacked text once BrowserRepository has filled it in.
 */
data class BrowserChapterContent(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("title") val title: String,
    @SerializedName("chapter_index") val chapterId: Int,
    @SerializedName("chapter_title") val chapterName: String,
    @SerializedName("content") val contentZipBase64: String,
    @SerializedName("bookshelf") val hasAddBookShelf: Boolean,
) {
    @Transient
    var content: String = ""
}
