/*
 * Holds six views of one book row, each fixed once the constructor sets it; nothing here inflates
 * or finds views, so whoever builds it must supply every one. getRoot hands back the
 * ConstraintLayout given as rootView.
 */
package com.solbeno.category.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed references to the views of view_category_book_in_list; SubCategoryListAdapter looks them
 * up.
 */
public final class ViewCategoryBookInListBinding implements ViewBinding {
    public final AppCompatTextView description;
    public final AppCompatTextView extInfo;
    public final AppCompatTextView name;
    public final AppCompatTextView score;
    public final ConstraintLayout rootView;
    public final ShapeableImageView cover;

    /**
     * rootView comes fifth, after four AppCompatTextView parameters of one type, so passing
     * description, extInfo, name or score in the wrong slot still compiles and only shows as wrong
     * text on screen.
     */
    public ViewCategoryBookInListBinding(AppCompatTextView description, AppCompatTextView extInfo, AppCompatTextView name,
                                         AppCompatTextView score, ConstraintLayout rootView, ShapeableImageView cover) {
        this.description = description;
        this.extInfo = extInfo;
        this.name = name;
        this.score = score;
        this.rootView = rootView;
        this.cover = cover;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
