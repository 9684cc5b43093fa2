/*
 * Gson-mapped chapter entry holding its id, position index and display name.
 */
package com.solbeno.bookdetail.model

import com.google.gson.annotations.SerializedName

data class ChapterItem(
    @SerializedName("id")
    val id: Int,

    @SerializedName("index")
    val index: Int,

    @SerializedName("name")
    val name: String
)
