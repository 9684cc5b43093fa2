/*
 * Gson model for one chapter entry, holding its id, index and name.
 */
package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

data class ChapterItem(
    @SerializedName("id") val id: Int,
    @SerializedName("index") val index: Int,
    @SerializedName("name") val name: String
)
