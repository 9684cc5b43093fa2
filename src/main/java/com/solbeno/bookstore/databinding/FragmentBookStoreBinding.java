/*
 * Binds the book store screen's six required views under its ConstraintLayout root. inflate
 * creates the layout, optionally attaches it and hands it to bind; bind can also wrap a view
 * inflated elsewhere. bind checks each view in a fixed order inside a labeled block, and any
 * missing one breaks out to an exception that names it.
 */
package com.solbeno.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.bookstore.R;
import com.solbeno.design.view.EmptyContentView;
import com.solbeno.design.view.LoadingView;

/**
 * Binding of fragment_book_store: the channel tabs over their pager, the search entry, the
 * channel's background, and the loading and empty views.
 */
public final class FragmentBookStoreBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final View bookStoreBg;
   public final EmptyContentView empty;
   public final LoadingView loading;
   public final ViewPager2 pager;
   public final AppCompatTextView search;
   public final TabLayout tabLayout;

   public FragmentBookStoreBinding(ConstraintLayout rootView, View bookStoreBg, EmptyContentView empty,
         LoadingView loading, ViewPager2 pager, AppCompatTextView search, TabLayout tabLayout) {
      this.rootView = rootView;
      this.bookStoreBg = bookStoreBg;
      this.empty = empty;
      this.loading = loading;
      this.pager = pager;
      this.search = search;
      this.tabLayout = tabLayout;
   }

   public static FragmentBookStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // attachToRoot false still uses parent for the root's LayoutParams. Attachment happens only
      // through the explicit addView, which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_book_store, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView must be the layout's ConstraintLayout root; bind searches its descendants and casts
    * it at the end.
    */
   public static FragmentBookStoreBinding bind(View rootView) {
      int id;
      // break missingId leaves the block with id still on the view that was not found. The block
      // ends in a return, so the code after it runs only after a break.
      missingId: {
         id = R.id.book_store_bg;
         View bookStoreBg = ViewBindings.findChildViewById(rootView, id);
         if (bookStoreBg == null) break missingId;
         id = R.id.empty;
         EmptyContentView empty = ViewBindings.findChildViewById(rootView, id);
         if (empty == null) break missingId;
         id = R.id.loading;
         LoadingView loading = ViewBindings.findChildViewById(rootView, id);
         if (loading == null) break missingId;
         id = R.id.pager;
         ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
         if (pager == null) break missingId;
         id = R.id.search;
         AppCompatTextView search = ViewBindings.findChildViewById(rootView, id);
         if (search == null) break missingId;
         id = R.id.tab_layout;
         TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
         if (tabLayout == null) break missingId;
         return new FragmentBookStoreBinding((ConstraintLayout) rootView, bookStoreBg, empty, loading, pager, search, tabLayout);
      }
      // The label and this local share a name; Java keeps labels apart from variables, so both
      // compile.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
