package com.solbeno.bookstore.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the ConstraintLayout root is kept, and getRoot returns it.
 */
public final class ViewRankItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ViewRankItemBinding(ConstraintLayout rootLayout, AppCompatTextView rankTitle) {
        this.rootLayout = rootLayout;
    }
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
