/*
 * Gson model of a category with a String id, a name and an icon.
 */
package com.solbeno.category.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String
)
