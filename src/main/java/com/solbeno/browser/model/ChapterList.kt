/*
 * Gson model of a book's chapter list together with book details. Its helpers compare a chapter
 * index against the chapter count or the starting chapter, and read the status code.
 */
package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

/**
 * bookId arrives as a String here, while the request bodies send book ids as Int.
 */
data class ChapterList(
    @SerializedName("book_id") val bookId: String,
    @SerializedName("title") val bookName: String,
    @SerializedName("author") val author: String,
    @SerializedName("cover") val cover: String,
    @SerializedName("chapter_index") val startChapterId: Int,
    @SerializedName("total_chapters") val chapterCount: Int,
    @SerializedName("bookshelf") val hasAddBookShelf: Boolean,
    @SerializedName("chapters") val chapters: List<ChapterItem>,
    @SerializedName("score") val score: String,
    @SerializedName("status") val status: Int
) {

    /**
     * 检查章节ID 是否是最后一章
     */
    fun isLastChapter(chapterIndex: Int): Boolean {
        // Last means equal to chapterCount; with 120 chapters, 120 is last and 119 is not.
        return chapterIndex == chapterCount
    }

    /**
     * 检查章节ID 是否是第一章
     */
    fun isFirstChapter(chapterIndex: Int): Boolean {
        // First is judged against startChapterId, read from JSON chapter_index, not against 1.
        return chapterIndex == startChapterId
    }

    /**
     * 检查是否是完结小说
     */
    fun isBookFinish(): Boolean {
        // 2-完结
        return 2 == status
    }

    /**
     * 检查传递的chapterIndex 是否是有效的索引，有效范围为 1 到 chapterCount
     */
    fun isValidChapterIndex(chapterIndex: Int): Boolean = (chapterIndex >= 1 && chapterIndex <= chapterCount)
}
