/*
 * Gson request body for a read-history entry; chapterId maps to chapter_index, chapterIndex to
 * ChapterIndex, position defaults 0.
 */
package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

data class AddBookToReadHistoryBody(
    @SerializedName("book_id") val bookId: Int,
    @SerializedName("chapter_index") val chapterId: Int,
    @SerializedName("ChapterIndex") val chapterIndex: Int,
    @SerializedName("position") val position: Int = 0  // 默认 0
)
