/*
 * Inflates the view_book_shelf_book layout and holds typed references to its root ConstraintLayout
 * and seven child views, found by resource id. inflate looks up each child in a fixed order. At
 * the first one that is absent it throws a NullPointerException naming that id's resource, so a
 * binding is returned only when every field is non-null. The three-argument inflate adds the root
 * to the parent only when asked.
 */
package com.solbeno.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.bookshelf.R$id;
import com.solbeno.bookshelf.R$layout;

public final class ViewBookShelfBookBinding implements ViewBinding {
    /**
     * inflate casts the inflated root to ConstraintLayout, so a layout with a different root type
     * fails with ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final AppCompatTextView bookName;
    public final AppCompatImageView checkMark;
    public final ShapeableImageView cover;
    public final ShapeableImageView coverSelectedMask;
    public final AppCompatImageView leftMask;
    public final AppCompatTextView readProcess;
    public final AppCompatTextView status;

    public ViewBookShelfBookBinding(ConstraintLayout rootView, AppCompatTextView bookName, AppCompatImageView checkMark, ShapeableImageView cover, ShapeableImageView coverSelectedMask, AppCompatImageView leftMask, AppCompatTextView readProcess, AppCompatTextView status) {
        this.rootView = rootView;
        this.bookName = bookName;
        this.checkMark = checkMark;
        this.cover = cover;
        this.coverSelectedMask = coverSelectedMask;
        this.leftMask = leftMask;
        this.readProcess = readProcess;
        this.status = status;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewBookShelfBookBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is inflated unattached so the caller decides when to add it; parent only
        // supplies layout parameters.
        View view = inflater.inflate(R$layout.view_book_shelf_book, parent, false);
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R$id.book_name;
        // The lookups are nested, so each runs only if the one before it succeeded, and id is left
        // at the first missing view: if cover is absent, id holds R$id.cover.
        AppCompatTextView bookName = ViewBindings.findChildViewById(view, id);
        if (bookName != null) {
            id = R$id.check_mark;
            AppCompatImageView checkMark = ViewBindings.findChildViewById(view, id);
            if (checkMark != null) {
                id = R$id.cover;
                ShapeableImageView cover = ViewBindings.findChildViewById(view, id);
                if (cover != null) {
                    id = R$id.cover_selected_mask;
                    ShapeableImageView coverSelectedMask = ViewBindings.findChildViewById(view, id);
                    if (coverSelectedMask != null) {
                        id = R$id.left_mask;
                        AppCompatImageView leftMask = ViewBindings.findChildViewById(view, id);
                        if (leftMask != null) {
                            id = R$id.read_process;
                            AppCompatTextView readProcess = ViewBindings.findChildViewById(view, id);
                            if (readProcess != null) {
                                id = R$id.status;
                                AppCompatTextView status = ViewBindings.findChildViewById(view, id);
                                if (status != null) {
                                    return new ViewBookShelfBookBinding((ConstraintLayout) view, bookName, checkMark,
                                            cover, coverSelectedMask, leftMask, readProcess, status);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends here; getResourceName turns the id into a package:type/name
        // string for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it
     * directly.
     */
    public static ViewBookShelfBookBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ViewBookShelfBookBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
