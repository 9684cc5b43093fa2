/*
 * Wraps an already inflated chapter item view. bind looks up the AppCompatTextView under
 * chapter_title inside rootView and stores it alongside rootView, cast to ConstraintLayout.
 */
package com.solbeno.browser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.browser.R;

/**
 * The NonNull annotations are only hints. The constructor does not check them, so a null passed in
 * reaches getRoot and chapterTitle unchanged.
 */
public final class ViewChapterItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView chapterTitle;

    public ViewChapterItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView chapterTitle) {
        this.rootLayout = rootLayout;
        this.chapterTitle = chapterTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ViewChapterItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches only rootView's children, so it never returns rootView
        // itself, even if rootView carries that id.
        AppCompatTextView chapterTitle = ViewBindings.findChildViewById(rootView, R.id.chapter_title);
        if (chapterTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.chapter_title)));
        }
        // The cast throws ClassCastException when rootView is not a ConstraintLayout, after the
        // title lookup has already succeeded.
        return new ViewChapterItemBinding((ConstraintLayout) rootView, chapterTitle);
    }
}
