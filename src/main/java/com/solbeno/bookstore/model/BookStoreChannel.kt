/*
 * Describes a bookstore channel and chooses a background image for it from its string id.
 */
package com.solbeno.bookstore.model

import androidx.core.content.ContextCompat

import com.solbeno.bookstore.R
import com.solbeno.util.UtilInitialize

data class BookStoreChannel(val channelId: String, val channelName: String, val channelUrl: String) {

    /**
     * Only "id_male" and "id_female" have an image, and any other id returns null; it throws
     * RuntimeException if UtilInitialize.context is still unset.
     */
    fun getChannelBgDrawable() = when(channelId) {
        "id_male" -> ContextCompat.getDrawable(
            UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
            R.mipmap.book_store_male_channel_bg
        )
        "id_female" -> ContextCompat.getDrawable(
            UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
            R.mipmap.book_store_female_channel_bg
        )
        else -> null
    }

}
