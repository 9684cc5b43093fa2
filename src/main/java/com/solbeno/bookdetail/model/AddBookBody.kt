/*
 * Gson request body that sends a single book id under the "book_id" key.
 */
package com.solbeno.bookdetail.model

import com.google.gson.annotations.SerializedName

data class AddBookBody(
    @SerializedName("book_id")
    val bookId: Int
)
