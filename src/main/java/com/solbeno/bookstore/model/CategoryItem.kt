/*
 * Gson model for one category attached to a book: an id with its name.
 */
package com.solbeno.bookstore.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
