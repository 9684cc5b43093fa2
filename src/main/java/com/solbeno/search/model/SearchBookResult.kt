/*
 * Holds one page of search results with its page number and an end flag, all read from JSON.
 */
package com.solbeno.search.model

import com.google.gson.annotations.SerializedName

data class SearchBookResult(
    @SerializedName("list")
    val list: List<SearchResultBookItem>,
    @SerializedName("page")
    val pageId: Int,
    @SerializedName("end")
    val isEnd: Boolean
)
