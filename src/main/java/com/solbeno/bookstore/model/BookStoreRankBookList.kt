/*
 * One page of ranking books as parsed by Gson, with the page number and the "end" flag kept as
 * hasEnd.
 */
package com.solbeno.bookstore.model

import com.google.gson.annotations.SerializedName

data class BookStoreRankBookList(
    @SerializedName("list")
    val list: List<BookInfoInRank>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("end")
    val hasEnd: Boolean
)
