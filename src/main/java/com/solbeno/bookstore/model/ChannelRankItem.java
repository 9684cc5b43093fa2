/*
 * Groups sub-tabs, each a SubRankItem with its own books, under a recommendation id and name. Gson
 * reads them from "sub_tabs", "recommend_id" and "recommend_name". The style is
 * "SubTabTopHighlights", the same as SubRankItem, and getId returns the recommendation id.
 */
package com.solbeno.bookstore.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChannelRankItem extends ChannelItemBase {
    @SerializedName("sub_tabs")
    private final List<SubRankItem> subTabs;
    @SerializedName("recommend_id")
    private final String rankId;
    @SerializedName("recommend_name")
    private final String rankName;

    public ChannelRankItem(List<SubRankItem> subTabs, String rankId, String rankName) {
        super("SubTabTopHighlights");
        this.subTabs = subTabs;
        this.rankId = rankId;
        this.rankName = rankName;
    }

    @Override
    public String getId() {
        return this.rankId;
    }

    public final String getRankId() {
        return this.rankId;
    }

    public final String getRankName() {
        return this.rankName;
    }

    public final List<SubRankItem> getSubTabs() {
        return this.subTabs;
    }
}
