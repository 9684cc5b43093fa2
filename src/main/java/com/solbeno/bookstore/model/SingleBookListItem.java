/*
 * One page of ranked books with a recommendation id and name, a page number and an end flag. Gson
 * reads them from "books", "recommend_id", "recommend_name", "page" and "end". The style is
 * "SingleBookPageList", and getId returns the recommendation id.
 */
package com.solbeno.bookstore.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SingleBookListItem extends ChannelItemBase {
    @SerializedName("books")
    private final List<BookInfoInRank> books;
    @SerializedName("end")
    private final boolean hasEnd;
    @SerializedName("page")
    private final int page;
    @SerializedName("recommend_id")
    private final String rankId;
    @SerializedName("recommend_name")
    private final String rankName;

    /**
     * The parameter order (books, rankId, rankName, page, hasEnd) differs from the field
     * declaration order, so positional callers must follow this signature.
     */
    public SingleBookListItem(List<BookInfoInRank> books, String rankId, String rankName, int page, boolean hasEnd) {
        super("SingleBookPageList");
        this.books = books;
        this.rankId = rankId;
        this.rankName = rankName;
        this.page = page;
        this.hasEnd = hasEnd;
    }

    public final List<BookInfoInRank> getBooks() {
        return this.books;
    }

    public final boolean getHasEnd() {
        return this.hasEnd;
    }

    @Override
    public String getId() {
        return this.rankId;
    }

    public final int getPage() {
        return this.page;
    }

    public final String getRankId() {
        return this.rankId;
    }

    public final String getRankName() {
        return this.rankName;
    }
}
