/*
 * Category entry with a numeric id and a name, read by Gson.
 */
package com.solbeno.bookshelf.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name :String
)
