/*
 * Gson model for one book in a category listing, mapping the snake_case JSON keys onto Kotlin
 * properties; its categories use CategoryItemNoIcon.
 */
package com.solbeno.category.model

import com.google.gson.annotations.SerializedName

data class BookInfoInCategory(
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
    val category: List<CategoryItemNoIcon>,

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

    @SerializedName("chapter_id")
    val chapterId: Int,

    @SerializedName("chapter_name")
    val chapterName: String,

    @Transient
    var isSelected: Boolean = false
)
