/*
 * Category reference with an Int id and a name, nested in book entries.
 */
package com.solbeno.category.model

import com.google.gson.annotations.SerializedName

data class CategoryItemNoIcon(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
