/*
 * Looks up six views of the catalog dialog under a given root and keeps them in typed fields.
 * There is no inflate method here, so the caller inflates the layout and passes its root, which
 * must be a ConstraintLayout. The IDs are checked in order, and the first missing one aborts with
 * its resource name. The array is then cast slot by slot into the public constructor.
 */
package com.solbeno.bookdetail.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.bookdetail.R$id;

/**
 * Typed references to the views of dialog_detail_catalog: the book's cover, title, author and
 * chapter count, the sort button and the chapter list.
 */
public final class DialogDetailCatalogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView author;
    public final AppCompatTextView bookName;
    public final AppCompatTextView catalogCount;
    public final AppCompatImageView cover;
    public final RecyclerView recyclerView;
    public final AppCompatTextView sort;

    /**
     * Because the constructor is public, a caller holding the views already can build the binding
     * directly, with no lookup and no null check.
     */
    public DialogDetailCatalogBinding(ConstraintLayout rootView, AppCompatTextView author, AppCompatTextView bookName,
                                      AppCompatTextView catalogCount, AppCompatImageView cover,
                                      RecyclerView recyclerView, AppCompatTextView sort) {
        this.rootView = rootView;
        this.author = author;
        this.bookName = bookName;
        this.catalogCount = catalogCount;
        this.cover = cover;
        this.recyclerView = recyclerView;
        this.sort = sort;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialogDetailCatalogBinding bind(View view) {
        // The order matters: index 0 is author and 5 is sort, matching the casts in the return
        // statement below.
        int[] ids = {R$id.author, R$id.book_name, R$id.catalog_count, R$id.cover, R$id.recycler_view, R$id.sort};
        View[] views = new View[ids.length];
        // Stops at the first missing view and names it in the exception.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // views[4] must be a RecyclerView, views[3] an AppCompatImageView and the root a
        // ConstraintLayout. Any other type throws ClassCastException.
        return new DialogDetailCatalogBinding((ConstraintLayout) view, (AppCompatTextView) views[0],
                (AppCompatTextView) views[1], (AppCompatTextView) views[2], (AppCompatImageView) views[3],
                (RecyclerView) views[4], (AppCompatTextView) views[5]);
    }
}
