/*
 * Gives typed access to the six child views of activity_sub_category_list and to its
 * ConstraintLayout root. inflate builds the layout without a parent and checks each id in turn
 * through nested ifs. It either returns a binding with all fields set or throws naming the first
 * id that was absent.
 */
package com.solbeno.category.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.category.R$id;
import com.solbeno.category.R$layout;
import com.solbeno.design.view.EmptyContentView;

/**
 * Typed references to the views of activity_sub_category_list. After inflate, every field is
 * non-null.
 */
public final class ActivitySubCategoryListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backIcon;
    public final EmptyContentView empty;
    public final RecyclerView recycleView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView title;
    public final AppCompatImageView topBg;

    /**
     * The constructor is public, so callers can assemble an instance directly, and then the
     * non-null guarantee rests on them rather than on inflate.
     */
    public ActivitySubCategoryListBinding(ConstraintLayout rootView, AppCompatImageView backIcon, EmptyContentView empty,
                                          RecyclerView recycleView, SwipeRefreshLayout refreshLayout,
                                          AppCompatTextView title, AppCompatImageView topBg) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.empty = empty;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.topBg = topBg;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The result has no parent. The caller must still attach the root, for example by passing
     * getRoot to setContentView.
     */
    public static ActivitySubCategoryListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not resolved against any container
        // at this point.
        View view = inflater.inflate(R$layout.activity_sub_category_list, null, false);
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R$id.back_icon;
        // Lookups follow a fixed order: back_icon, empty, recycle_view, refresh_layout, title,
        // top_bg. Each is tried only if all the earlier ones were found. If recycle_view is
        // absent, id holds R$id.recycle_view when control falls out of the ifs, and the last three
        // are never searched.
        AppCompatImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon != null) {
            id = R$id.empty;
            EmptyContentView empty = ViewBindings.findChildViewById(view, id);
            if (empty != null) {
                id = R$id.recycle_view;
                RecyclerView recycleView = ViewBindings.findChildViewById(view, id);
                if (recycleView != null) {
                    id = R$id.refresh_layout;
                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = R$id.title;
                        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            id = R$id.top_bg;
                            AppCompatImageView topBg = ViewBindings.findChildViewById(view, id);
                            if (topBg != null) {
                                // The cast to ConstraintLayout comes after all six children are
                                // found. A root of another type throws ClassCastException here.
                                return new ActivitySubCategoryListBinding((ConstraintLayout) view, backIcon, empty,
                                        recycleView, refreshLayout, title, topBg);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id then names the first missing view,
        // and getResourceName turns it into package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
