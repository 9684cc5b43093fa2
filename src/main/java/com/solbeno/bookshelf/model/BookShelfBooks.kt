/*
 * One page of bookshelf results parsed by Gson, with its page number, end flag and total count.
 */
package com.solbeno.bookshelf.model

import com.google.gson.annotations.SerializedName

data class BookShelfBooks(
    @SerializedName("list")
    val list: List<BookInfoInBookShelf>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("end")
    val isEnd: Boolean,
    @SerializedName("total")
    val total: Int
) {
    companion object {
        /**
         * Holds no books, page 1, end reached and total 0.
         */
        val empty = BookShelfBooks(listOf(), 1, true, 0)
    }
}
