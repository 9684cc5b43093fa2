/*
 * Holds typed references to the eight child views of the dialog_catalog layout and to its
 * ConstraintLayout root. It offers only bind, so the caller inflates the layout first. bind fills
 * every field or throws, which means each field of a built instance is non-null.
 */
package com.solbeno.browser.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.browser.R;

/** The views of dialog_catalog that CatalogDialog binds. */
public final class DialogCatalogBinding implements ViewBinding {
    /**
     * This is the view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
     */
    public final ConstraintLayout rootView;
    public final View bgView;
    public final ShapeableImageView cover;
    public final AppCompatTextView bookName;
    public final AppCompatTextView author;
    public final AppCompatTextView catalog;
    public final AppCompatTextView catalogCount;
    public final AppCompatTextView sort;
    public final RecyclerView recyclerView;

    /**
     * The constructor is private, so instances come only from bind after all eight lookups have
     * succeeded.
     */
    private DialogCatalogBinding(ConstraintLayout rootView, View bgView, ShapeableImageView cover, AppCompatTextView bookName, AppCompatTextView author, AppCompatTextView catalog, AppCompatTextView catalogCount, AppCompatTextView sort, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.cover = cover;
        this.bookName = bookName;
        this.author = author;
        this.catalog = catalog;
        this.catalogCount = catalogCount;
        this.sort = sort;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The precondition is that rootView is the root of an inflated dialog_catalog tree. A missing
     * child throws NullPointerException, and a root that is not a ConstraintLayout throws
     * ClassCastException at the final step.
     */
    public static DialogCatalogBinding bind(View rootView) {
        // The 0 is overwritten before any lookup, so the error always names a real id.
        int id = 0;
        missing:
        {
            // The order is fixed: bg_view, cover, book_name, author, catalog, catalog_count, sort,
            // recycler_view. If sort is absent, id holds R.id.sort at the break, and recycler_view
            // is never searched.
            id = R.id.bg_view;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) break missing;
            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) break missing;
            id = R.id.book_name;
            AppCompatTextView bookName = ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) break missing;
            id = R.id.author;
            AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) break missing;
            id = R.id.catalog;
            AppCompatTextView catalog = ViewBindings.findChildViewById(rootView, id);
            if (catalog == null) break missing;
            id = R.id.catalog_count;
            AppCompatTextView catalogCount = ViewBindings.findChildViewById(rootView, id);
            if (catalogCount == null) break missing;
            id = R.id.sort;
            AppCompatTextView sort = ViewBindings.findChildViewById(rootView, id);
            if (sort == null) break missing;
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break missing;
            // The root cast comes only after all eight children have been found.
            return new DialogCatalogBinding((ConstraintLayout) rootView, bgView, cover, bookName, author, catalog, catalogCount, sort, recyclerView);
        }
        // The message carries the resource name of the first id that was not found, in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
