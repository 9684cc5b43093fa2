/*
 * Binds the shelf fragment's pager and tab row under a root ConstraintLayout. bind checks pager
 * first and then tab_layout, with id always holding the ID last looked up. When either view is
 * missing, the exception names that one, and a missing pager stops the method before tab_layout is
 * tried.
 */
package com.solbeno.bookshelf.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.bookshelf.R$id;

/**
 * Typed references to the views of fragment_book_shelf: the tab row and the pager under it.
 */
public final class FragmentBookShelfBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    public FragmentBookShelfBinding(ConstraintLayout rootView, ViewPager2 pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBookShelfBinding bind(View view) {
        int id = R$id.pager;
        // findChildViewById is generic, so its result is typed as ViewPager2 here without an
        // explicit cast.
        ViewPager2 pager = ViewBindings.findChildViewById(view, id);
        if (pager != null) {
            id = R$id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                return new FragmentBookShelfBinding((ConstraintLayout) view, pager, tabLayout);
            }
        }
        // This is reached only when a lookup returned null, and id is then either R$id.pager or
        // R$id.tab_layout.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
