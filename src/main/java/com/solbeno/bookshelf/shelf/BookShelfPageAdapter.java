/*
 * Shows the paged bookshelf as grid cells with cover, name, status badge, check mark, selection
 * mask and reading progress. The paging library supplies items, and COMPARATOR diffs them by book
 * id. onBindViewHolder draws each cell and reports the total from the item at position 0, while
 * updateAllSelected and getSelectedBookIds derive selection results from the loaded items.
 * BookShelfGridDecoration spaces the cells, and binding any non-null item throws unless
 * UtilInitialize.appContext is set.
 */
package com.solbeno.bookshelf.shelf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.solbeno.util.BookUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.bookshelf.databinding.ViewBookShelfBookBinding;
import com.solbeno.bookshelf.model.BookInfoInBookShelf;
import com.solbeno.design.R;
import com.solbeno.util.UtilInitialize;

import app.history.AdapterClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BookShelfPageAdapter extends PagingDataAdapter<BookInfoInBookShelf, BookShelfPageAdapter.ViewHolder> {
    /**
     * Identity is decided by book id, and whether a row is redrawn is decided by
     * BookInfoInBookShelf.equals.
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
    public boolean allSelected;
    public boolean editMode;
    /**
     * Callbacks set by the owner; onAllSelectedChanged and onTotalChanged are null-checked before
     * each call here.
     */
    public Function1<Boolean, Unit> onAllSelectedChanged;
    public Function3<BookInfoInBookShelf, Rect, Bitmap, Unit> onItemClick;
    public Function1<List<Integer>, Unit> onItemSelected;
    public Function1<Integer, Unit> onTotalChanged;

    public BookShelfPageAdapter() {
        super(COMPARATOR);
    }

    // Checks whether every loaded item is selected and reports the result to the listener.
    public final void updateAllSelected() {
        // Placeholders are skipped, so an empty or unloaded list reports true, and the first
        // loaded, unselected item ends the scan with false. Each getItem call also signals an
        // access to the paging library.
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
     * Returns the ids of loaded, selected items in adapter order, or an empty list.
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
        final BookInfoInBookShelf item = getItem(i);
        if (item != null) {
            // The total is carried on each item and is taken from position 0 every time that row
            // binds.
            if (i == 0) {
                Function1 function1 = this.onTotalChanged;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(item.getTotal()));
                }
            }
            final ViewBookShelfBookBinding viewBookShelfBookBinding = viewHolder2.binding;
            ShapeableImageView shapeableImageView = viewBookShelfBookBinding.cover;
            String cover = item.getCover();
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(shapeableImageView).load(cover).apply(BookUtils.coverOptions);
            requestBuilder.into(shapeableImageView);
            viewBookShelfBookBinding.bookName.setText(item.getBookName());
            // Status 0, BOOK_STATUS_DEFAULT, hides the badge. Status 1, BOOK_STATUS_SERIALIZE,
            // gets the first background, and any other non-zero value, such as finished or
            // offline, gets the second.
            if (item.getStatus() == 0) {
                AppCompatTextView appCompatTextView = viewBookShelfBookBinding.status;
                appCompatTextView.setVisibility(View.GONE);
            } else {
                AppCompatTextView appCompatTextView2 = viewBookShelfBookBinding.status;
                appCompatTextView2.setVisibility(View.VISIBLE);
                appCompatTextView2.setText(item.getStatusText());
                if (item.getStatus() == 1) {
                    int i2 = R.drawable.shape_rect_ff8c4b_ff4b66_2;
                    Context context = UtilInitialize.appContext;
                    if (context == null) {
                        throw new RuntimeException("util "
                                + "context has not "
                                + "init!!! ");
                    } else {
                        appCompatTextView2.setBackground(ContextCompat.getDrawable(context, i2));
                    }
                } else {
                    int i3 = R.drawable.shape_rect_80000000_2;
                    Context context2 = UtilInitialize.appContext;
                    if (context2 == null) {
                        throw new RuntimeException("util "
                                + "context has not "
                                + "init!!! ");
                    } else {
                        appCompatTextView2.setBackground(ContextCompat.getDrawable(context2, i3));
                    }
                }
            }
            AppCompatImageView appCompatImageView2 = viewBookShelfBookBinding.checkMark;
            // The check mark is visible only in edit mode, but its icon follows the item's
            // selection on every bind.
            appCompatImageView2.setVisibility(this.editMode ? View.VISIBLE : View.GONE);
            int i4 = item.isSelected() ? R.drawable.ic_check_mark_selected : R.drawable.ic_check_mark;
            // Throws when the application context is unset; this check runs for every non-null
            // item, not only in edit mode.
            Context context3 = UtilInitialize.appContext;
            if (context3 == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            appCompatImageView2.setImageDrawable(ContextCompat.getDrawable(context3, i4));
            View view = viewBookShelfBookBinding.coverSelectedMask;
            // The mask over the cover follows selection regardless of edit mode.
            view.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            viewBookShelfBookBinding.readProcess.setText(item.getProgress());
            // A new listener is made on each bind so it captures this item and holder, not those
            // of a book bound earlier.
            viewBookShelfBookBinding.getRoot().setOnClickListener(new AdapterClickListener(this, item, viewHolder2, 1));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The generated binding inflates the cell without attaching it, and the RecyclerView
        // attaches it later.
        ViewBookShelfBookBinding inflate = ViewBookShelfBookBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(inflate);
    }

    /**
     * Gives every cell a 16dp bottom offset. The other sides stay as the superclass call sets
     * them, which is zero, so no value from an earlier call carries over.
     */
    public static final class BookShelfGridDecoration extends RecyclerView.ItemDecoration {
        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            Context context = UtilInitialize.appContext;
            if (context != null) {
                // At density 2.0 this gives 32 px; at 1.33125 it
                // gives 21.3, which the int cast stores as 21.
                rect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics());
            } else {
                // Throws on the first layout pass that asks for offsets if the util context was
                // never set.
                throw new RuntimeException("util context has not init!!! ");
            }
        }
    }

    /**
     * Keeps the cell binding so binding needs no further view lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewBookShelfBookBinding binding;

        public ViewHolder(ViewBookShelfBookBinding viewBookShelfBookBinding) {
            super(viewBookShelfBookBinding.getRoot());
            this.binding = viewBookShelfBookBinding;
        }
    }
}
