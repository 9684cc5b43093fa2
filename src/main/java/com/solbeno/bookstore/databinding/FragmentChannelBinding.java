/*
 * Inflates the channel fragment layout, whose root is a RecyclerView, and exposes that
 * RecyclerView as both its only field and its root.
 */
package com.solbeno.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.bookstore.R;

public final class FragmentChannelBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    public FragmentChannelBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static FragmentChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached always returns the layout root, so the cast below never sees the
        // parent; passing attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentChannelBinding((RecyclerView) root);
    }

    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }
}
