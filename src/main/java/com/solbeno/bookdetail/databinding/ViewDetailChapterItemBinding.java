/*
 * Wraps an inflated chapter row so callers can reach its title text view without repeated lookups.
 * bind is the entry point: it checks the one required child and then builds the holder.
 */
package com.solbeno.bookdetail.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.bookdetail.R$id;

/**
 * This binds one chapter row: the root ConstraintLayout and its chapter title text view.
 */
public final class ViewDetailChapterItemBinding implements ViewBinding {
    public final AppCompatTextView chapterTitle;
    public final ConstraintLayout rootView;

    public ViewDetailChapterItemBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.chapterTitle = appCompatTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The view must be a ConstraintLayout, or the cast throws ClassCastException. A missing
     * chapter_title throws NullPointerException with the resource name, so a wrong layout fails at
     * bind time rather than when the title is first used.
     */
    public static ViewDetailChapterItemBinding bind(View view) {
        int id = R$id.chapter_title;
        AppCompatTextView chapterTitle = ViewBindings.findChildViewById(view, id);
        if (chapterTitle != null) {
            return new ViewDetailChapterItemBinding((ConstraintLayout) view, chapterTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
