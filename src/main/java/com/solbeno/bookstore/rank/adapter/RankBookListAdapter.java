/*
 * Shows paged ranked books in a RecyclerView. PagingDataAdapter uses diffComparator to match items
 * as pages arrive. onCreateViewHolder inflates one row layout and builds its binding by hand.
 * onBindViewHolder fills the cover, the texts and a combined category/popularity line, then
 * attaches a click listener. RankBookItemDecoration is a separate decoration for spacing rows.
 * Rows with a category need UtilInitialize.appContext to be set before they are bound.
 */
package com.solbeno.bookstore.rank.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.solbeno.util.ResourceUtils;
import com.solbeno.util.BookUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.bookstore.R;
import com.solbeno.bookstore.databinding.ViewRankBookInListBinding;
import com.solbeno.bookstore.model.BookInfoInRank;
import com.solbeno.bookstore.model.CategoryItem;
import com.solbeno.util.UtilInitialize;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

import ui.listener.RankBookClickListener;

public final class RankBookListAdapter extends PagingDataAdapter {
    /**
     * Rows count as the same book when their ids are equal, and two null ids also match. They
     * count as unchanged only when equals holds for the whole item, so any changed field triggers
     * a rebind.
     */
    public static final DiffUtil.ItemCallback<BookInfoInRank> diffComparator = new DiffUtil.ItemCallback<BookInfoInRank>() {
        @Override
        public final boolean areContentsTheSame(BookInfoInRank oldItem, BookInfoInRank newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(BookInfoInRank oldItem, BookInfoInRank newItem) {
            return Objects.equals(oldItem.getId(), newItem.getId());
        }
    };

    /**
     * Gives every row 16dp on the left, right and bottom, and 16dp on top only at adapter position
     * 0. Rows therefore end up 16dp apart, with a 16dp margin above the first.
     */
    public static final class RankBookItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            outRect.left = (int) ResourceUtils.dpToPx(16);
            outRect.right = (int) ResourceUtils.dpToPx(16);
            if (position == 0) {
                outRect.top = (int) ResourceUtils.dpToPx(16);
            }
            outRect.bottom = (int) ResourceUtils.dpToPx(16);
        }
    }

    /**
     * Keeps the binding built in onCreateViewHolder, so binding a row needs no view lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewRankBookInListBinding binding;

        public ViewHolder(ViewRankBookInListBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public RankBookListAdapter() {
        super(diffComparator);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder bookHolder = (ViewHolder) holder;
        // PagingDataAdapter returns null for placeholders not yet loaded. Such rows get nothing
        // set here and keep whatever they showed before.
        BookInfoInRank item = (BookInfoInRank) getItem(position);
        if (item != null) {
            ViewRankBookInListBinding binding = bookHolder.binding;
            ShapeableImageView cover = binding.cover;
            String coverUrl = item.getCoverUrl();
            // Glide ties the load to the cover view, so an earlier request on a recycled row is
            // replaced by this one.
            Glide.with(cover).load(coverUrl).apply(BookUtils.coverOptions).into(cover);
            binding.name.setText(item.getName());
            binding.description.setText(item.getDesc());
            binding.author.setText(item.getAuthor());
            List<CategoryItem> categories = item.getCategories();
            String str = null;
            // Only the first category is used. A null or empty list leaves str null.
            CategoryItem categoryItem = categories != null && !categories.isEmpty() ? categories.get(0) : null;
            if (categoryItem != null) {
                str = categoryItem.getName();
            }
            boolean hasCategory = false;
            // Blank names, such as only spaces, count as no category, so the line then shows
            // popularity alone.
            if (!(str == null || StringsKt.isBlank(str))) {
                hasCategory = true;
            }
            if (hasCategory) {
                // category name is tinted, popularity keeps the default color
                String label = str + "\u00b7" + item.getPopularity();
                SpannableString spannableString = new SpannableString(label);
                // The tint color needs a Context taken from UtilInitialize rather than from the
                // row view. If it is unset, binding throws a RuntimeException instead of showing
                // untinted text.
                Context context = UtilInitialize.appContext;
                if (context != null) {
                    // The span covers the name plus the separator. For example, "Fantasy" (7
                    // characters) tints characters 0 to 8, which is "Fantasy·".
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, com.solbeno.design.R.color.less_minor_text)), 0, str.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.extInfo.setText(spannableString);
                } else {
                    throw new RuntimeException("util context has not init!!! ");
                }
            } else {
                binding.extInfo.setText(item.getPopularity());
            }
            // A new listener is set on every bind, so clicks on a recycled row refer to the book
            // the row currently shows.
            RankBookClickListener rankBookClickListener = new RankBookClickListener(item, 2);
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = binding.root;
            constraintLayout.setOnClickListener(rankBookClickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_rank_book_in_list, parent, false);
        // i always holds the id being looked up, so when a nested check fails, i names the first
        // missing view.
        int i = R.id.author;
        AppCompatTextView author = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
        if (author != null) {
            i = R.id.cover;
            ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(inflate, i);
            if (cover != null) {
                i = R.id.description;
                AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                if (description != null) {
                    i = R.id.ext_info;
                    AppCompatTextView extInfo = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                    if (extInfo != null) {
                        i = R.id.name;
                        AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (name != null) {
                            // Arguments follow the binding constructor's order (author,
                            // description, extInfo, name, root, cover), not the lookup order.
                            ViewRankBookInListBinding binding = new ViewRankBookInListBinding(author, description, extInfo,
                                    name, (ConstraintLayout) inflate, cover);
                            return new ViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if description is missing, i is
        // R.id.description and the message ends with that view's full resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
