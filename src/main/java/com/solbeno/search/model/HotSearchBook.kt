/*
 * Wraps the hot-search book entries; with no SerializedName, Gson matches the JSON key by the
 * field name list.
 */
package com.solbeno.search.model

data class HotSearchBook(
    val list: List<HotSearchBookItem>
)
