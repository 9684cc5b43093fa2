/*
 * Holds a search result book's description, extra info, name, score, root and cover as final
 * fields, all supplied to the constructor. It does no lookup of its own; getRoot returns the
 * ConstraintLayout kept in root.
 */
package com.solbeno.search.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed references to the views of view_search_result_book_item; SearchResultAdapter looks them up.
 */
public final class ViewSearchResultBookItemBinding implements ViewBinding {
    public final AppCompatTextView description;
    public final AppCompatTextView extInfo;
    public final AppCompatTextView name;
    public final AppCompatTextView score;
    public final ConstraintLayout root;
    public final ShapeableImageView cover;

    /**
     * The four text parameters share one type, so a swapped argument compiles and only appears as
     * text in the wrong view; root is the fifth argument, not the first.
     */
    public ViewSearchResultBookItemBinding(AppCompatTextView description, AppCompatTextView extInfo, AppCompatTextView name,
                                           AppCompatTextView score, ConstraintLayout root, ShapeableImageView cover) {
        this.description = description;
        this.extInfo = extInfo;
        this.name = name;
        this.score = score;
        this.root = root;
        this.cover = cover;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
