package com.solbeno.bookstore.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The RecyclerView is the entire layout, so it is also the root.
 */
public final class FragmentChannelBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public FragmentChannelBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    @Override
    public View getRoot() {
        return recyclerView;
    }
}
