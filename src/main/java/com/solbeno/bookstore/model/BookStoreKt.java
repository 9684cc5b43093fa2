/*
 * String constants for channel item style names. Several equal the style strings that the
 * ChannelItemBase subclasses pass to their super constructor, such as "Horizontal8Grid",
 * "TopHighlights", "Vertical8Grid" and "SingleBookPageList", so getStyle() results can be compared
 * against them.
 */
package com.solbeno.bookstore.model;

public final class BookStoreKt {
    public static final String CHANNEL_ITEM_TYPE_HORIZONTAL8GRID = "Horizontal8Grid";
    public static final String CHANNEL_ITEM_TYPE_LIST_BOOK = "list_book";
    public static final String CHANNEL_ITEM_TYPE_PAGE_LIST_BOTTOM = "PageListBottom";
    public static final String CHANNEL_ITEM_TYPE_PAGE_LIST_ITEM = "PageListItem";
    public static final String CHANNEL_ITEM_TYPE_PAGE_LIST_TITLE = "PageListTitle";
    public static final String CHANNEL_ITEM_TYPE_RANK = "rank";
    public static final String CHANNEL_ITEM_TYPE_SINGLEBOOKPAGELIST = "SingleBookPageList";
    /**
     * ChannelRankItem and SubRankItem both pass this style, so the style alone does not tell them
     * apart.
     */
    public static final String CHANNEL_ITEM_TYPE_SUBTABTOPHIGHLIGHTS = "SubTabTopHighlights";
    public static final String CHANNEL_ITEM_TYPE_TOPHIGHLIGHTS = "TopHighlights";
    public static final String CHANNEL_ITEM_TYPE_VERTICAL8GRID = "Vertical8Grid";
}
