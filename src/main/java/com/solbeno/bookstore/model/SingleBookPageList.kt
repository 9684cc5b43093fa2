/*
 * Gson-mapped single page of ranked books, with its page number and an end flag.
 */
package com.solbeno.bookstore.model

import com.google.gson.annotations.SerializedName

data class SingleBookPageList(

    @SerializedName("list")
    val list: List<BookInfoInRank>,

    @SerializedName("page")
    val page: Int,

    @SerializedName("end")
    val hasEnd: Boolean

)
