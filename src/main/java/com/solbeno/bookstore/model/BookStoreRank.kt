/*
 * Gson model for the ranking page: the selected channel and rank ids, next to the lists of
 * channels and ranks to pick from.
 */
package com.solbeno.bookstore.model

import com.google.gson.annotations.SerializedName

data class BookStoreRank(
    @SerializedName("channel_id")
    val channelId: Int,
    @SerializedName("channels")
    val channels: List<BookStoreTabItem>,
    @SerializedName("rank_id")
    val rankId: Int,
    @SerializedName("ranks")
    val ranks: List<BookStoreRankItem>
)
