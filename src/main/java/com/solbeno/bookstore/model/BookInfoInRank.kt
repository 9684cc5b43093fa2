/*
 * Holds one book from a ranking list as Gson reads it from snake_case JSON keys, along with the
 * user's shelf state and reading position for that book.
 */
package com.solbeno.bookstore.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can fill this class without its constructor, so a missing JSON key leaves null in a
 * non-null String or List field.
 */
data class BookInfoInRank(
    @SerializedName("book_id")
    val id: String,
    @SerializedName("title")
    val name: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("cover_img")
    val coverUrl: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("category")
    val categories: List<CategoryItem>,
    @SerializedName("popularity")
    val popularity: String,//人气值
    @SerializedName("score")
    val score: String,//评分
    @SerializedName("bookshelf")
    val bookshelf: Boolean,//是否已在书架
    @SerializedName("desc")
    val desc: String,
    @SerializedName("progress")
    val progress: String,//阅读进度
    @SerializedName("chapter_index")
    val chapterId: Int,//阅读章节id
    @SerializedName("chapter_name")
    val chapterName: String//阅读章节名字
)
