package com.solbeno.bookdetail.model

import com.google.gson.annotations.SerializedName

// 顶层数据类
data class ChapterList(

    @SerializedName("book_id")
    val bookId: String,

    @SerializedName("title")
    val bookName: String,

    @SerializedName("author")
    val author: String,

    @SerializedName("cover")
    val cover: String,

    @SerializedName("chapter_index")
    val startChapterId: Int,

    @SerializedName("total_chapters")
    val chapterCount: Int,

    @SerializedName("bookshelf")
    val hasAddBookShelf: Boolean,

    @SerializedName("chapters")
    val chapters: List<ChapterItem>
)
