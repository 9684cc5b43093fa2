/*
 * Describes one hot-search book as Gson reads it, mapping snake_case JSON keys such as book_id and
 * cover_img onto Kotlin properties.
 */
package com.solbeno.search.model

import com.google.gson.annotations.SerializedName

/**
 * Here bookId and category are plain strings, unlike SearchResultBookItem; the JSON key title
 * fills bookName and bookshelf fills hasAddBookshelf.
 */
data class HotSearchBookItem(
    @SerializedName("book_id")
    val bookId: String,
    @SerializedName("title")
    val bookName: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("status_text")
    val statusTxt: String,
    @SerializedName("cover_img")
    val cover: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("popularity")
    val popularity: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("bookshelf")
    val hasAddBookshelf: Boolean,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("progress")
    val progress: String,
)
