/*
 * Gson request body that sends one book id under the key book_id.
 */
package com.solbeno.bookshelf.model

import com.google.gson.annotations.SerializedName

data class AddBookBody(
    @SerializedName("book_id")
    val bookId: Int
)
