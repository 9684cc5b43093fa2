/*
 * Gson model for a category, read from JSON id and name.
 */
package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
