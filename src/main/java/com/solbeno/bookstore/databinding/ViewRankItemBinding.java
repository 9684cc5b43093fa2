/*
 * Inflates the rank item layout, looks up its name text view and wraps both in a binding. A layout
 * that lacks that view fails when it is inflated, not when the view is used later.
 */
package com.solbeno.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.bookstore.R;

/**
 * The ConstraintLayout root, which getRoot returns, and the rank type's name.
 */
public final class ViewRankItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView name;

    public ViewRankItemBinding(ConstraintLayout rootLayout, AppCompatTextView rankTitle) {
        this.rootLayout = rootLayout;
        this.name = rankTitle;
    }

    public static ViewRankItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root and not the parent; it is
        // added to the parent only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        AppCompatTextView name = ViewBindings.findChildViewById(root, R.id.name);
        // The exception message carries the resource name of the missing ID.
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.name)));
        }
        return new ViewRankItemBinding((ConstraintLayout) root, name);
    }
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
