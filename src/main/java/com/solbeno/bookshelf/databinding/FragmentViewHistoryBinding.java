/*
 * Gathers the eight required views of the reading-history layout, one more than the local shelf
 * binding: an EmptyContentView shown beside the list. inflate creates the layout under its
 * ConstraintLayout root, adds it to the parent when asked, and looks up each view in turn. The
 * lookups stop at the first view that is absent. Only a full set reaches the constructor, so every
 * field of a binding returned by inflate is non-null.
 */
package com.solbeno.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.bookshelf.R$id;
import com.solbeno.bookshelf.R$layout;
import com.solbeno.design.view.EmptyContentView;

/**
 * Typed references to the views of fragment_view_history: the top bars, the list and the empty tip.
 */
public final class FragmentViewHistoryBinding implements ViewBinding {
    /**
     * Same object getRoot returns; inflate fills it with the inflated view.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView bookCount;
    public final AppCompatTextView done;
    public final AppCompatTextView edit;
    public final ConstraintLayout editView;
    /**
     * Checked after edit_view and before normal_top_view, so a layout lacking it fails at that
     * point in the chain.
     */
    public final EmptyContentView empty;
    public final ConstraintLayout normalTopView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView selectAll;

    /**
     * Takes views in field order, with empty between editView and normalTopView. Several arguments
     * share a type, so swapped arguments compile without complaint.
     */
    public FragmentViewHistoryBinding(ConstraintLayout rootView, AppCompatTextView bookCount, AppCompatTextView done,
            AppCompatTextView edit, ConstraintLayout editView, EmptyContentView empty, ConstraintLayout normalTopView,
            RecyclerView recyclerView, AppCompatTextView selectAll) {
        this.rootView = rootView;
        this.bookCount = bookCount;
        this.done = done;
        this.edit = edit;
        this.editView = editView;
        this.empty = empty;
        this.normalTopView = normalTopView;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing attachToParent true with a null parent fails at addView.
     */
    public static FragmentViewHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R$layout.fragment_view_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Each failed lookup leaves id on that view's ID. The first null ends the chain, so only
        // the first missing view is reported even if later ones are missing too.
        int id = R$id.book_count;
        AppCompatTextView bookCount = ViewBindings.findChildViewById(view, id);
        if (bookCount != null) {
            id = R$id.done;
            AppCompatTextView done = ViewBindings.findChildViewById(view, id);
            if (done != null) {
                id = R$id.edit;
                AppCompatTextView edit = ViewBindings.findChildViewById(view, id);
                if (edit != null) {
                    id = R$id.edit_view;
                    ConstraintLayout editView = ViewBindings.findChildViewById(view, id);
                    if (editView != null) {
                        id = R$id.empty;
                        EmptyContentView empty = ViewBindings.findChildViewById(view, id);
                        if (empty != null) {
                            id = R$id.normal_top_view;
                            ConstraintLayout normalTopView = ViewBindings.findChildViewById(view, id);
                            if (normalTopView != null) {
                                id = R$id.recycler_view;
                                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    id = R$id.select_all;
                                    AppCompatTextView selectAll = ViewBindings.findChildViewById(view, id);
                                    if (selectAll != null) {
                                        // Cast of the inflated root; a layout whose root is not a
                                        // ConstraintLayout fails here, after every lookup has
                                        // passed.
                                        return new FragmentViewHistoryBinding((ConstraintLayout) view, bookCount, done,
                                                edit, editView, empty, normalTopView, recyclerView, selectAll);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource's full name (package, type and entry) rather than a
        // bare number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
