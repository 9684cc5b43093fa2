/*
 * Gson wrapper for the JSON "tabs" array, one ChannelCategoryItem per channel.
 */
package com.solbeno.category.model

import com.google.gson.annotations.SerializedName

data class CategoryTabs(
    @SerializedName("tabs") val tabs: List<ChannelCategoryItem>,
)
