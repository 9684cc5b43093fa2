/*
 * Gson model of one page of category books, with page number and last-page flag.
 */
package com.solbeno.category.model

import com.google.gson.annotations.SerializedName

data class CategoryBooksInPage(
    @SerializedName("list")
    val books: List<BookInfoInCategory>,
    @SerializedName("page")
    val pageId: Int,
    @SerializedName("end")
    val isEnd: Boolean
)
