/*
 * Channel item with no data. Its style and its id are both the constant "PageListBottom".
 */
package com.solbeno.bookstore.model;

public final class ChannelItemPageListBottom extends ChannelItemBase {
    public ChannelItemPageListBottom() {
        super("PageListBottom");
    }

    @Override
    public String getId() {
        return "PageListBottom";
    }
}
