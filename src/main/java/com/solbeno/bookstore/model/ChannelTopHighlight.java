/*
 * Ranked books with a recommendation id and name, which Gson maps from "books", "recommend_id" and
 * "recommend_name". The constructor fixes the style to "TopHighlights". getId is overridden to
 * return the recommendation id, so the item is identified by it rather than by the base class's
 * empty id.
 */
package com.solbeno.bookstore.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChannelTopHighlight extends ChannelItemBase {
    @SerializedName("books")
    private final List<BookInfoInRank> books;
    @SerializedName("recommend_id")
    private final String rankId;
    @SerializedName("recommend_name")
    private final String rankName;

    public ChannelTopHighlight(List<BookInfoInRank> books, String rankId, String rankName) {
        super("TopHighlights");
        this.books = books;
        this.rankId = rankId;
        this.rankName = rankName;
    }

    public final List<BookInfoInRank> getBooks() {
        return this.books;
    }

    public final String getRankId() {
        return this.rankId;
    }

    public final String getRankName() {
        return this.rankName;
    }

    @Override
    public String getId() {
        return this.rankId;
    }
}
