/*
 * Gson model for one ranking choice: an id paired with its display name.
 */
package com.solbeno.bookstore.model

import com.google.gson.annotations.SerializedName

data class BookStoreRankItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
