/*
 * Bundles a category entry's container, icon image and title text into final fields set once by
 * the constructor. It has no inflate or bind step; getRoot returns the container passed first.
 */
package com.solbeno.category.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed references to the views of view_category_item; CategoryAdapter looks them up.
 */
public final class ViewCategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeableImageView icon;
    public final AppCompatTextView title;

    /**
     * No argument is checked, so a null view passed here stays null until a field is used.
     */
    public ViewCategoryItemBinding(ConstraintLayout rootView, ShapeableImageView icon, AppCompatTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
