/*
 * Gson model for a category, holding a numeric id and a display name.
 */
package com.solbeno.bookdetail.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
