/*
 * Holds the seven views of one history shelf row with its ConstraintLayout root, exactly as given
 * to the constructor. It has no inflate or bind of its own, so whoever creates it finds the views
 * and passes them in. getRoot hands back the root that was passed.
 */
package com.solbeno.bookshelf.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Typed references to the views of view_history_shelf_book; ViewHistoryPageAdapter looks them up.
 */
public final class ViewHistoryShelfBookBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView addToBookShelf;
    public final AppCompatTextView bookName;
    public final AppCompatTextView chapterName;
    public final AppCompatImageView checkMark;
    public final ShapeableImageView cover;
    public final AppCompatTextView score;
    public final AppCompatTextView status;

    /**
     * Arguments follow field order; five of them are AppCompatTextView, so mixing up, say,
     * bookName and chapterName still compiles and fills the wrong views.
     */
    public ViewHistoryShelfBookBinding(ConstraintLayout rootView, AppCompatTextView addToBookShelf,
            AppCompatTextView bookName, AppCompatTextView chapterName, AppCompatImageView checkMark,
            ShapeableImageView cover, AppCompatTextView score, AppCompatTextView status) {
        this.rootView = rootView;
        this.addToBookShelf = addToBookShelf;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.checkMark = checkMark;
        this.cover = cover;
        this.score = score;
        this.status = status;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
