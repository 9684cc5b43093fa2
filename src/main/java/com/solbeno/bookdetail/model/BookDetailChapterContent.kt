/*
 * Gson model for one chapter's content. Kotlin names differ from the keys: chapter_index maps to
 * chapterId, and content maps to contentZipBase64.
 */
package com.solbeno.bookdetail.model

import com.google.gson.annotations.SerializedName

data class BookDetailChapterContent(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("chapter_index")
    val chapterId: Int,
    @SerializedName("chapter_title")
    val chapterName: String,
    @SerializedName("content")
    val contentZipBase64: String
)
