/*
 * Gson request body for reading time on a chapter; time defaults 0, exist false.
 */
package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

data class ReadTimeBody(
    @SerializedName("book_id") val bookId: Int,
    @SerializedName("chapter_index") val chapterId: Int,
    @SerializedName("time") val time: Int = 0,
    @SerializedName("exist") val exist: Boolean = false
)
