/*
 * Shows the paged reading history as rows with cover, name, score, status badge, last chapter and
 * an add-to-shelf button, plus an edit mode for selecting books. The paging library supplies
 * items, and COMPARATOR diffs them by book id. onCreateViewHolder binds the row views by id, and
 * onBindViewHolder fills them from each item, reporting the total through onTotalChanged when the
 * row at position 0 binds. editMode lives on this adapter while the selected flag lives on each
 * item, and updateAllSelected and getSelectedBookIds scan the loaded items to derive the
 * all-selected result and the chosen ids. UtilInitialize.appContext must be set before rows bind
 * in edit mode, or binding throws.
 */
package com.solbeno.bookshelf.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solbeno.util.BookUtils;
import com.solbeno.util.ResourceUtils;
import com.google.android.material.imageview.ShapeableImageView;
import listener.RowClickListener;
import com.solbeno.bookshelf.R;
import com.solbeno.bookshelf.databinding.ViewHistoryShelfBookBinding;
import com.solbeno.bookshelf.model.BookInfoInBookShelf;
import com.solbeno.util.UtilInitialize;

import app.history.AdapterClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ViewHistoryPageAdapter extends PagingDataAdapter<BookInfoInBookShelf, ViewHistoryPageAdapter.ViewHolder> {
    /**
     * Two entries count as the same row when their book ids match, and whether that row is redrawn
     * then depends on BookInfoInBookShelf.equals. A book whose id stays the same while its other
     * fields change keeps its row and is rebound in place.
     */
    public static final DiffUtil.ItemCallback<BookInfoInBookShelf> COMPARATOR = new DiffUtil.ItemCallback<BookInfoInBookShelf>() {
        @Override
        public final boolean areContentsTheSame(BookInfoInBookShelf bookInfoInBookShelf, BookInfoInBookShelf bookInfoInBookShelf2) {
            return Objects.equals(bookInfoInBookShelf, bookInfoInBookShelf2);
        }

        @Override
        public final boolean areItemsTheSame(BookInfoInBookShelf bookInfoInBookShelf, BookInfoInBookShelf bookInfoInBookShelf2) {
            return bookInfoInBookShelf.getBookId() == bookInfoInBookShelf2.getBookId();
        }
    };
    /**
     * Written by updateAllSelected with the result it also passes to onAllSelectedChanged.
     */
    public boolean allSelected;
    /**
     * Read only during binding, so a change reaches each row when that row is next rebound.
     */
    public boolean editMode;
    /**
     * Callbacks the owner assigns; each may stay null, and every call made here checks for null
     * first.
     */
    public Function1<Boolean, Unit> onAllSelectedChanged;
    public Function1<Integer, Unit> onAddToShelf;
    public Function1<List<Integer>, Unit> onItemSelected;
    public Function1<Integer, Unit> onTotalChanged;

    public ViewHistoryPageAdapter() {
        super(COMPARATOR);
    }

    // Checks whether every loaded item is selected and reports the result to the listener.
    public final void updateAllSelected() {
        // Null positions are placeholders not yet loaded and are skipped, so an empty or
        // all-placeholder list reports true. For example, three loaded items with selected flags
        // true, false, true stop the loop at index 1 and report false. Each getItem call also
        // tells the paging library which position was accessed, so scanning every position can
        // prompt further loads.
        int itemCount = getItemCount();
        boolean allNotFalse = true;
        for (int i = 0; i < itemCount; i++) {
            BookInfoInBookShelf item = getItem(i);
            if (item != null && !item.isSelected()) {
                allNotFalse = false;
                break;
            }
        }
        this.allSelected = allNotFalse;
        Function1 function1 = this.onAllSelectedChanged;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(allNotFalse));
        }
    }

    /**
     * Returns the ids of loaded, selected items in adapter order, skipping placeholders, or an
     * empty list when none is selected.
     */
    public final ArrayList<Integer> getSelectedBookIds() {
        ArrayList arrayList = new ArrayList();
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            BookInfoInBookShelf item = getItem(i);
            if (item != null && item.isSelected()) {
                arrayList.add(Integer.valueOf(item.getBookId()));
            }
        }
        return arrayList;
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder2, int i) {
        // getItem returns null for a placeholder, and the holder then keeps whatever it showed
        // before.
        final BookInfoInBookShelf item = getItem(i);
        if (item != null) {
            // The total is carried on every item, so it is read from whichever item sits at
            // position 0 each time that row binds, which can happen again when the list scrolls
            // back to the top.
            if (i == 0) {
                Function1 function1 = this.onTotalChanged;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(item.getTotal()));
                }
            }
            final ViewHistoryShelfBookBinding viewHistoryShelfBookBinding = viewHolder2.binding;
            ShapeableImageView shapeableImageView = viewHistoryShelfBookBinding.cover;
            String cover = item.getCover();
            // Glide ties the request to this image view, so a recycled holder's earlier cover load
            // is replaced rather than landing on the wrong book.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(shapeableImageView).load(cover).apply(BookUtils.coverOptions);
            requestBuilder.into(shapeableImageView);
            viewHistoryShelfBookBinding.bookName.setText(item.getBookName());
            // The score's string form is followed directly by a localized suffix, with no
            // separator added.
            String score = item.getScore() + ResourceUtils.getString(R.string.bookshelf_score);
            AppCompatTextView appCompatTextView = viewHistoryShelfBookBinding.score;
            appCompatTextView.setText(score);
            // Status 0 hides the badge. Status 1 gets the first background and
            // every other value gets the second.
            if (item.getStatus() == 0) {
                AppCompatTextView appCompatTextView2 = viewHistoryShelfBookBinding.status;
                appCompatTextView2.setVisibility(View.GONE);
            } else {
                AppCompatTextView appCompatTextView3 = viewHistoryShelfBookBinding.status;
                appCompatTextView3.setVisibility(View.VISIBLE);
                appCompatTextView3.setText(item.getStatusText());
                // The literals match BookShelfKt: 0 is BOOK_STATUS_DEFAULT and 1 is
                // BOOK_STATUS_SERIALIZE, so finished, offline and any other status share the
                // second background.
                appCompatTextView3.setBackground(ResourceUtils.getDrawable(item.getStatus() == 1 ? com.solbeno.design.R.drawable.shape_rect_ff8c4b_ff4b66_2 : com.solbeno.design.R.drawable.shape_rect_80000000_2));
            }
            viewHistoryShelfBookBinding.chapterName.setText(item.getChapterName());
            boolean hasAddBookShelf = item.getHasAddBookShelf();
            AppCompatTextView appCompatTextView4 = viewHistoryShelfBookBinding.addToBookShelf;
            // A book not yet on the shelf gets an enabled button in the accent style, along with a
            // click listener.
            if (!hasAddBookShelf) {
                appCompatTextView4.setText(ResourceUtils.getString(R.string.bookshelf_add_to_book_shelf));
                appCompatTextView4.setTextColor(ResourceUtils.getColor(com.solbeno.design.R.color.primary));
                appCompatTextView4.setBackgroundResource(com.solbeno.design.R.drawable.shape_rect_1af95622_16);
                appCompatTextView4.setEnabled(true);
                final int i2 = 2;
                // A clickable child handles its own tap, so adding to the shelf neither toggles
                // selection nor opens the book.
                appCompatTextView4.setOnClickListener(new RowClickListener(this, item, i2));
            } else {
                // A book already on the shelf gets a grey, disabled button, so it does not respond
                // to taps even if an earlier bind left a listener on it.
                appCompatTextView4.setText(ResourceUtils.getString(R.string.bookshelf_has_added_to_book_shelf));
                appCompatTextView4.setTextColor(ResourceUtils.getColor(com.solbeno.design.R.color.un_click_able_text));
                appCompatTextView4.setBackgroundResource(com.solbeno.design.R.drawable.shape_rect_f4f5f7_16);
                appCompatTextView4.setEnabled(false);
            }
            if (item.getHasAddBookShelf()) {
                appCompatTextView4.setText(ResourceUtils.getString(R.string.bookshelf_has_added_to_book_shelf));
            } else {
                appCompatTextView4.setText(ResourceUtils.getString(R.string.bookshelf_add_to_book_shelf));
            }
            if (this.editMode) {
                // Made INVISIBLE, the button keeps its space in the layout while the check
                // mark shows.
                appCompatTextView4.setVisibility(View.INVISIBLE);
                AppCompatImageView appCompatImageView2 = viewHistoryShelfBookBinding.checkMark;
                appCompatImageView2.setVisibility(View.VISIBLE);
                // The icon follows the item's own selected flag, so a change in selection shows
                // only once the row is rebound.
                int i3 = item.isSelected() ? com.solbeno.design.R.drawable.ic_check_mark_selected : com.solbeno.design.R.drawable.ic_check_mark;
                Context context = UtilInitialize.appContext;
                // Throws when UtilInitialize has not set the application context, so that setup
                // must come before any row binds in edit mode.
                if (context == null) {
                    throw new RuntimeException("util context has not init!!! ");
                }
                appCompatImageView2.setImageDrawable(ContextCompat.getDrawable(context, i3));
            } else {
                appCompatTextView4.setVisibility(View.VISIBLE);
                AppCompatImageView appCompatImageView3 = viewHistoryShelfBookBinding.checkMark;
                appCompatImageView3.setVisibility(View.GONE);
            }
            // Set on every bind so the listener holds this row's item and holder, not those of a
            // book bound earlier.
            viewHistoryShelfBookBinding.getRoot().setOnClickListener(new AdapterClickListener(this, item, viewHolder2, 0));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without attaching, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_history_shelf_book, viewGroup, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one missing. For example, if chapter_name is absent, the lookups stop there and
        // the message names R.id.chapter_name.
        int id = R.id.add_to_book_shelf;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.add_to_book_shelf);
        if (appCompatTextView != null) {
            id = R.id.book_name;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.book_name);
            if (appCompatTextView2 != null) {
                id = R.id.chapter_name;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.chapter_name);
                if (appCompatTextView3 != null) {
                    id = R.id.check_mark;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.check_mark);
                    if (appCompatImageView != null) {
                        id = R.id.cover;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.cover);
                        if (shapeableImageView != null) {
                            id = R.id.score;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.score);
                            if (appCompatTextView4 != null) {
                                id = R.id.status;
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.status);
                                if (appCompatTextView5 != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // fails.
                                    ViewHistoryShelfBookBinding viewHistoryShelfBookBinding = new ViewHistoryShelfBookBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatImageView, shapeableImageView, appCompatTextView4, appCompatTextView5);
                                    return new ViewHolder(viewHistoryShelfBookBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches its views without further lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewHistoryShelfBookBinding binding;

        public ViewHolder(ViewHistoryShelfBookBinding viewHistoryShelfBookBinding) {
            super(viewHistoryShelfBookBinding.getRoot());
            this.binding = viewHistoryShelfBookBinding;
        }
    }
}
