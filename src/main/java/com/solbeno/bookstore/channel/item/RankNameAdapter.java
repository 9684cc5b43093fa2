/*
 * Shows rank names as selectable single-text rows in a RecyclerView, taken from the public
 * rankItems list. Each row's clicks go to an AdapterClickListener built from the adapter, the
 * holder and the item. The selected highlight is recomputed from selectedPosition on every bind,
 * so rows change their highlight only after the adapter is notified. The nested
 * RankTitleDecoration spaces the rows on the left and needs UtilInitialize.context to be set
 * first.
 */
package com.solbeno.bookstore.channel.item;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.history.AdapterClickListener;

import com.solbeno.bookstore.R$layout;
import com.solbeno.bookstore.databinding.ViewBookStoreRankItemTitleBinding;
import com.solbeno.bookstore.model.SubRankItem;
import com.solbeno.util.UtilInitialize;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RankNameAdapter extends RecyclerView.Adapter<RankNameAdapter.ViewHolder> {

    /**
     * A null list shows no rows; entries may themselves be null, and such rows are left unbound.
     */
    public List<SubRankItem> rankItems;

    public Function1 clickListener;

    // -1 means nothing chosen yet; the first item is shown as selected then
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return rankItems != null ? rankItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (rankItems == null) {
            return;
        }
        SubRankItem rankItem = rankItems.get(position);
        // A null entry still takes up a row but keeps whatever the recycled view last showed.
        if (rankItem == null) {
            return;
        }
        ViewBookStoreRankItemTitleBinding binding = holder.binding;
        binding.rankNameView.setText(rankItem.getRankName());
        binding.rootView.setOnClickListener(new AdapterClickListener(this, holder, rankItem, 3));
        // With selectedPosition at -1, row 0 is selected; with selectedPosition 2, only row 2 is
        // selected, and every other row is explicitly unselected so recycled views drop a stale
        // highlight.
        if (selectedPosition == -1 && position == 0) {
            binding.rootView.setSelected(true);
        } else {
            binding.rootView.setSelected(position == selectedPosition);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R$layout.view_book_store_rank_item_title, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast needs the layout root to be an AppCompatTextView, which serves as both the root
        // and the name view.
        AppCompatTextView textView = (AppCompatTextView) rootView;
        return new ViewHolder(new ViewBookStoreRankItemTitleBinding(textView, textView));
    }

    public static final class RankTitleDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            float spacingDp = 5;
            Context context = UtilInitialize.context;
            if (context == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            // The left gap is 5dp scaled by screen density, for example 10px at density 2.0; the
            // int cast truncates any fraction.
            outRect.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, context.getResources().getDisplayMetrics());
            if (position == 0) {
                float firstSpacingDp = 16;
                Context firstContext = UtilInitialize.context;
                if (firstContext == null) {
                    throw new RuntimeException("util context has not init!!! ");
                }
                // The first item gets 16dp instead (32px at density 2.0), so the list starts
                // further from the edge than the items sit from each other.
                outRect.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, firstSpacingDp, firstContext.getResources().getDisplayMetrics());
            }
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBookStoreRankItemTitleBinding binding;

        public ViewHolder(ViewBookStoreRankItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
