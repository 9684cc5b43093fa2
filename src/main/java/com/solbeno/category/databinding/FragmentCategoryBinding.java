/*
 * Gives typed access to the six child views of fragment_category and to its ConstraintLayout root.
 * bind takes a tree the caller has already inflated, such as a fragment's view, and checks each id
 * in turn through nested ifs. It returns a full binding or throws naming the first id that was
 * absent.
 */
package com.solbeno.category.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.category.R$id;
import com.solbeno.design.view.EmptyContentView;
import com.solbeno.design.view.LoadingView;

/**
 * Typed references to the views of fragment_category. After bind, every field is non-null.
 */
public final class FragmentCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View bookStoreBg;
    public final EmptyContentView empty;
    public final LoadingView loading;
    public final ViewPager2 pager;
    public final AppCompatTextView search;
    public final TabLayout tabLayout;

    /**
     * The constructor is public, so the non-null guarantee holds only for instances built by bind.
     */
    public FragmentCategoryBinding(ConstraintLayout rootView, View bookStoreBg, EmptyContentView empty, LoadingView loading,
                                   ViewPager2 pager, AppCompatTextView search, TabLayout tabLayout) {
        this.rootView = rootView;
        this.bookStoreBg = bookStoreBg;
        this.empty = empty;
        this.loading = loading;
        this.pager = pager;
        this.search = search;
        this.tabLayout = tabLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The precondition is that view is the root of a fragment_category tree. A missing child
     * throws NullPointerException, and a root that is not a ConstraintLayout throws
     * ClassCastException.
     */
    public static FragmentCategoryBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R$id.book_store_bg;
        // The order is fixed: book_store_bg, empty, loading, pager, search, tab_layout. If pager
        // is absent, id holds R$id.pager at the throw, and the views after it are never searched.
        View bookStoreBg = ViewBindings.findChildViewById(view, id);
        if (bookStoreBg != null) {
            id = R$id.empty;
            EmptyContentView empty = ViewBindings.findChildViewById(view, id);
            if (empty != null) {
                id = R$id.loading;
                LoadingView loading = ViewBindings.findChildViewById(view, id);
                if (loading != null) {
                    id = R$id.pager;
                    ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                    if (pager != null) {
                        id = R$id.search;
                        AppCompatTextView search = ViewBindings.findChildViewById(view, id);
                        if (search != null) {
                            id = R$id.tab_layout;
                            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                            if (tabLayout != null) {
                                // The root cast happens only once all six children have been
                                // found.
                                return new FragmentCategoryBinding((ConstraintLayout) view, bookStoreBg, empty, loading,
                                        pager, search, tabLayout);
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, and it reports the first missing id by its
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
