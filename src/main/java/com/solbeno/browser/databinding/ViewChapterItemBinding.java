package com.solbeno.browser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The NonNull annotations are only hints. The constructor does not check them, so a null passed in
 * reaches getRoot and chapterName unchanged.
 */
public final class ViewChapterItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView chapterName;

    public ViewChapterItemBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatTextView chapterName) {
        this.rootLayout = rootLayout;
        this.chapterName = chapterName;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
