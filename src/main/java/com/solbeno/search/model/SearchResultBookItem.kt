/*
 * Describes one book in the search results, mapped from JSON by Gson through the SerializedName
 * keys.
 */
package com.solbeno.search.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike HotSearchBookItem, it holds the book id as an Int, categories as CategoryItem objects,
 * and a chapter id and name; keys title and bookshelf fill bookName and hasAddBookShelf.
 */
data class SearchResultBookItem(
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
    @SerializedName("chapter_id")
    val chapterId: Int,
    @SerializedName("chapter_name")
    val chapterName: String
)
