package com.solbeno.bookdetail.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This binds one chapter row: the root ConstraintLayout and its chapter name text view.
 */
public final class ViewDetailChapterItemBinding implements ViewBinding {
    public final AppCompatTextView chapterName;
    public final ConstraintLayout rootView;

    public ViewDetailChapterItemBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.chapterName = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // It returns the layout given to the constructor, which is the view to add to a parent or
        // list.
        return this.rootView;
    }
}
