/*
 * Gson request body that carries only the book id, sent as book_id.
 */
package com.solbeno.browser.model

import com.google.gson.annotations.SerializedName

data class AddBookToShelfBody(@SerializedName("book_id") val bookId: Int)
