/*
 * Holds one category's numeric id and name, read from JSON by Gson.
 */
package com.solbeno.search.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
