/*
 * Holds the views of a rank title row for RankNameAdapter. The row is a single AppCompatTextView,
 * held both as the root and as the name view.
 */
package com.solbeno.bookstore.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewBookStoreRankItemTitleBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView rankNameView;

    public ViewBookStoreRankItemTitleBinding(AppCompatTextView rootView, AppCompatTextView rankNameView) {
        this.rootView = rootView;
        this.rankNameView = rankNameView;
    }
    @Override
    public View getRoot() {
        return rootView;
    }
}
