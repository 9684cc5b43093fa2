package com.solbeno.bookdetail.model

import com.google.gson.annotations.SerializedName

// 书籍详情信息
data class BookDetailInfo(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("cover_img")
    val cover:String,
    @SerializedName("author")
    val author: String,
    @SerializedName("category")
    val categories: List<CategoryItem>,
    @SerializedName("popularity")
    val popularity: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("bookshelf")
    val bookshelf: Boolean,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("progress")
    val progress: String, // 阅读进度
    @SerializedName("chapter_index")
    val chapterId: Int,
    @SerializedName("chapter_name")
    val chapterName: String
)
