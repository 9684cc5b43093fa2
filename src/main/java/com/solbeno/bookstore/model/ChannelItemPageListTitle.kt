/*
 * Header entry of a page list. Every title shares the fixed id "PageListTitle".
 */
package com.solbeno.bookstore.model

data class ChannelItemPageListTitle(
    val name: String
) : ChannelItemBase("PageListTitle")  {
    override fun getId(): String {
        return "PageListTitle"
    }
}
