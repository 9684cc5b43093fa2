/*
 * Wraps one ranked book as a page-list entry, identified by that book's id.
 */
package com.solbeno.bookstore.model

data class ChannelItemPageListItem(
    val item: BookInfoInRank,
) : ChannelItemBase("PageListItem")  {
    override fun getId(): String {
        return item.id
    }
}
