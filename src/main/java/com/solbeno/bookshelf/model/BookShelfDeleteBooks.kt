/*
 * Gson request body that lists book ids under the key book_ids.
 */
package com.solbeno.bookshelf.model

import com.google.gson.annotations.SerializedName

data class BookShelfDeleteBooks(
    @SerializedName("book_ids")
    val ids: List<Int>
)
