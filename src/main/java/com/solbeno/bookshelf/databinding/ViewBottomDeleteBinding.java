/*
 * Inflates the view_bottom_delete layout and binds its ConstraintLayout root and the single text
 * view found by R$id.delete. If that view is missing, inflate throws a NullPointerException naming
 * the resource instead of returning a partial binding. The three-argument inflate optionally
 * attaches the root to the parent.
 */
package com.solbeno.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.bookshelf.R$id;
import com.solbeno.bookshelf.R$layout;

public final class ViewBottomDeleteBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView deleteView;

    public ViewBottomDeleteBinding(ConstraintLayout rootView, AppCompatTextView deleteView) {
        this.rootView = rootView;
        this.deleteView = deleteView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ViewBottomDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The view is not attached here, so both overloads share this inflate; parent only
        // supplies layout parameters.
        View view = inflater.inflate(R$layout.view_bottom_delete, parent, false);
        int id = R$id.delete;
        AppCompatTextView deleteView = ViewBindings.findChildViewById(view, id);
        if (deleteView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ViewBottomDeleteBinding((ConstraintLayout) view, deleteView);
    }

    public static ViewBottomDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        ViewBottomDeleteBinding binding = inflate(inflater, parent);
        // Attaching needs a non-null parent, because addView is called directly on it.
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }
}
