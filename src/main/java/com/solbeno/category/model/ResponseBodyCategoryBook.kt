/*
 * Response pairing a category id with one page of its books.
 */
package com.solbeno.category.model

import com.google.gson.annotations.SerializedName

data class ResponseBodyCategoryBook(
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("page")
    val page: CategoryBooksInPage
)
