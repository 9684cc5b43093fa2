package com.solbeno.search.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.solbeno.util.BookUtils;
import com.solbeno.util.ResourceUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.search.R$id;
import com.solbeno.search.R$layout;
import com.solbeno.search.R$string;
import com.solbeno.search.databinding.ViewSearchResultBookItemBinding;
import com.solbeno.search.model.SearchResultBookItem;
import com.solbeno.util.UtilInitialize;

import java.util.Objects;

import ui.listener.ClickRouter;

/**
 * Paged list of search result books. COMPARATOR lets paging diff each new page against the rows
 * already shown.
 */
public final class SearchResultAdapter extends PagingDataAdapter {
    public static final DiffUtil.ItemCallback<SearchResultBookItem> COMPARATOR = new DiffUtil.ItemCallback<SearchResultBookItem>() {
        @Override
        public boolean areItemsTheSame(SearchResultBookItem oldItem, SearchResultBookItem newItem) {
            // Rows with the same book id count as the same row. A changed score or description is
            // then rebound in place rather than removed and reinserted.
            return oldItem.getBookId() == newItem.getBookId();
        }

        @Override
        public boolean areContentsTheSame(
                SearchResultBookItem oldItem,
                SearchResultBookItem newItem
        ) {
            // The content check relies on SearchResultBookItem.equals; Objects.equals also accepts
            // nulls.
            return Objects.equals(oldItem, newItem);
        }
    };

    public SearchResultAdapter() {
        super(COMPARATOR);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        SearchResultBookItem item = (SearchResultBookItem) getItem(position);
        // getItem returns null for a placeholder. The row then keeps whatever it was bound to
        // before.
        if (item != null) {
            ViewSearchResultBookItemBinding binding = vh.binding;
            ShapeableImageView cover = binding.cover;
            String coverUrl = item.getCover();
            Glide.with(cover).load(coverUrl).apply(BookUtils.coverOptions).into(cover);
            binding.name.setText(item.getBookName());
            binding.description.setText(item.getDesc());
            String score = item.getScore();
            TextView scoreView = binding.score;
            scoreView.setText(score);
            String scoreValue = item.getScore();
            int searchScore = R$string.search_score;
            Context context = UtilInitialize.appContext;
            // UtilInitialize.appContext must be set before any row binds, or binding throws.
            if (context == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            String suffix = context.getString(searchScore);
            // getScore must not return null here, since its length ends the span. For example,
            // score "9.2" plus the suffix gets a 17 dp size on indices 0 to 3 only, and the suffix
            // keeps the default size.
            String text = scoreValue + suffix;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new AbsoluteSizeSpan(17, true), 0, scoreValue.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            scoreView.setText(spannableString);
            binding.extInfo.setText(item.getPopularity());
            ClickRouter clickRouter = new ClickRouter(item, 8);
            binding.root.setOnClickListener(clickRouter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // id tracks the last looked-up view, so the exception names the first one missing. The
        // check order is cover, description, ext_info, name, score.
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.view_search_result_book_item, parent, false);
        int id = R$id.cover;
        ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
        if (cover != null) {
            id = R$id.description;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (description != null) {
                id = R$id.ext_info;
                AppCompatTextView extInfo = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (extInfo != null) {
                    id = R$id.name;
                    AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (name != null) {
                        id = R$id.score;
                        AppCompatTextView score = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (score != null) {
                            ViewSearchResultBookItemBinding binding = new ViewSearchResultBookItemBinding(description, extInfo, name, score, (ConstraintLayout) view, cover);
                            return new ViewHolder(binding);
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewSearchResultBookItemBinding binding;
        public ViewHolder(ViewSearchResultBookItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    /**
     * Every item gets the same left, right and top inset of ResourceUtils.dpToPx(16). The bottom inset stays as
     * super.getItemOffsets set it.
     */
    public static final class SearchResultItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            parent.getChildAdapterPosition(view);
            outRect.left = (int) ResourceUtils.dpToPx(16);
            outRect.right = (int) ResourceUtils.dpToPx(16);
            outRect.top = (int) ResourceUtils.dpToPx(16);
        }
    }
}
