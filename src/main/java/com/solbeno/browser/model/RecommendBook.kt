/*
 * Gson model of a recommended book, holding display fields, its categories, the shelf flag and the
 * reader's progress with the last chapter.
 */
package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

/**
 * id is a String read from book_id; status 2 means finished, and statusText holds its display
 * label.
 */
data class RecommendBook(
    @SerializedName("book_id") val id: String,
    @SerializedName("title") val name: String,
    @SerializedName("status") val status: Int,  // 2-完结
    @SerializedName("status_text") val statusText: String,  // 完结
    @SerializedName("cover_img") val coverUrl: String,
    @SerializedName("author") val author: String,  // 作者
    @SerializedName("category") val categories: List<CategoryItem>,  // 分类
    @SerializedName("popularity") val popularity: String,
    @SerializedName("score") val score: String,
    @SerializedName("bookshelf") val bookshelf: Boolean,
    @SerializedName("desc") val desc: String,
    @SerializedName("progress") val progress: String,
    @SerializedName("chapter_index") val chapterId: Int,
    @SerializedName("chapter_name") val chapterName: String
)
