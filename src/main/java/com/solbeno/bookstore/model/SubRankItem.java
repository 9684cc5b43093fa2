/*
 * One sub-tab in a ChannelRankItem's list: ranked books with a recommendation id and name, taken
 * from the JSON keys "books", "recommend_id" and "recommend_name". It uses the same
 * "SubTabTopHighlights" style as its parent item. getId returns the sub-tab's own recommendation
 * id.
 */
package com.solbeno.bookstore.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SubRankItem extends ChannelItemBase {
    @SerializedName("books")
    private final List<BookInfoInRank> books;
    @SerializedName("recommend_id")
    private final String rankId;
    @SerializedName("recommend_name")
    private final String rankName;

    public SubRankItem(List<BookInfoInRank> books, String rankId, String rankName) {
        super("SubTabTopHighlights");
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
