/*
 * Gson-mapped channel response that carries the tab list, the current channel id and its
 * recommended items.
 */
package com.solbeno.bookstore.model

import com.google.gson.annotations.SerializedName

data class ChannelBookItemResponse(

    @SerializedName("channels")
    val channels: List<BookStoreTabItem>,

    @SerializedName("channel_id")
    val channelId: String,

    @SerializedName("recommend_items")
    val recommends: List<ChannelItemBase>

)
