/*
 * Holds one book in the bookshelf as read from JSON by Gson, with several fields renamed: bookName
 * comes from title and chapterId from chapter_index.
 */
package com.solbeno.bookshelf.model

import com.google.gson.annotations.SerializedName

data class BookInfoInBookShelf(
    @SerializedName("book_id")
    val bookId: Int,
    @SerializedName("title")
    val bookName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("cover_img")
    val cover: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("category")
    val category: List<CategoryItem>,
    @SerializedName("popularity")
    val popularity: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("bookshelf")
    val hasAddBookShelf: Boolean,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("progress")
    val progress: String,
    @SerializedName("chapter_index")
    val chapterId: Int,
    @SerializedName("chapter_name")
    val chapterName: String,
    @Transient
    var isSelected: Boolean = false,
    @Transient
    var total: Int = 0
)
