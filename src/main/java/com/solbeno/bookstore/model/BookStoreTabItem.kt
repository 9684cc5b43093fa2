/*
 * Models a channel tab parsed by Gson, and maps a numeric channel type to that channel's
 * background image and status bar color. Both lookups read UtilInitialize.context and throw
 * RuntimeException when it is unset.
 */
package com.solbeno.bookstore.model

import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName
import com.solbeno.bookstore.R
import com.solbeno.util.UtilInitialize

data class BookStoreTabItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) {

    companion object {

        /**
         * Type 1 gives the male background, 2 the female one, and any other type returns null. For
         * example, 0 returns null.
         */
        fun getChannelBgDrawable(type: Int) = when(type) {
            // Same image as the "id_male" case in BookStoreChannel, but chosen here by a number.
            1 -> ContextCompat.getDrawable(
                UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                R.mipmap.book_store_male_channel_bg
            )
            2 -> ContextCompat.getDrawable(
                UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                R.mipmap.book_store_female_channel_bg
            )
            else -> null
        }

        /**
         * Unlike the image lookup, this never returns null: any type other than 1 or 2 falls back
         * to the design module's common_bg color.
         */
        fun getStatusBarColor(type: Int) = when(type) {
            1 -> ContextCompat.getColor(
                UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                R.color.bookstore_status_bar_male_color
            )
            2 -> ContextCompat.getColor(
                UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                R.color.bookstore_status_bar_female_color
            )
            else -> ContextCompat.getColor(
                UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                com.solbeno.design.R.color.common_bg
            )
        }
    }
}
