/*
 * Keeps the footer's container, two line views and text as final fields set by the constructor.
 * getRoot returns root.
 */
package com.solbeno.search.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of view_search_result_footer; SearchResultFooter looks them up.
 */
public final class ViewSearchResultFooterBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The lines are typed as plain View, so any View subclass is accepted in these slots.
     */
    public final View leftLine;
    public final View rightLine;
    public final AppCompatTextView text;

    public ViewSearchResultFooterBinding(ConstraintLayout root, View leftLine, View rightLine, AppCompatTextView text) {
        this.root = root;
        this.leftLine = leftLine;
        this.rightLine = rightLine;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
