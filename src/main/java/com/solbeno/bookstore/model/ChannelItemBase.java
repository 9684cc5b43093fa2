/*
 * Base for channel items. It holds a style set by each subclass and an empty id, which subclasses
 * replace by overriding getId.
 */
package com.solbeno.bookstore.model;

public class ChannelItemBase {
    private final String id;
    private final String style;

    public ChannelItemBase(String style) {
        this.style = style;
        this.id = "";
    }

    public String getId() {
        return this.id;
    }

    public final String getStyle() {
        return this.style;
    }
}
