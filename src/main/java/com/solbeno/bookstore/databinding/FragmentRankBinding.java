/*
 * Binds the rank screen's four required views inside its ConstraintLayout root. inflate creates
 * and optionally attaches the layout, then delegates to bind. bind looks the views up in order and
 * builds the binding only if all are found. The first missing view ends the lookups with an
 * exception naming its ID.
 */
package com.solbeno.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.bookstore.R;

/**
 * Binding of fragment_rank: the back icon, the channel tabs over their pager and the channel's
 * background.
 */
public final class FragmentRankBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final AppCompatImageView backIcon;
   public final View bookStoreBg;
   public final ViewPager2 pager;
   public final TabLayout tabLayout;

   public FragmentRankBinding(ConstraintLayout rootView, AppCompatImageView backIcon, View bookStoreBg,
         ViewPager2 pager, TabLayout tabLayout) {
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.bookStoreBg = bookStoreBg;
      this.pager = pager;
      this.tabLayout = tabLayout;
   }

   /**
    * With attachToParent true the parent must be non-null; the view is added before bind checks
    * its children.
    */
   public static FragmentRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_rank, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentRankBinding bind(View rootView) {
      int id;
      // Each null check breaks out with id naming the view just sought; a layout without pager
      // stops at pager, and the message names pager even if tab_layout is absent too.
      missingId: {
         id = R.id.back_icon;
         AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
         if (backIcon == null) break missingId;
         id = R.id.book_store_bg;
         View bookStoreBg = ViewBindings.findChildViewById(rootView, id);
         if (bookStoreBg == null) break missingId;
         id = R.id.pager;
         ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
         if (pager == null) break missingId;
         id = R.id.tab_layout;
         TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
         if (tabLayout == null) break missingId;
         // Cast of the root; a root that is not a ConstraintLayout throws ClassCastException here.
         return new FragmentRankBinding((ConstraintLayout) rootView, backIcon, bookStoreBg, pager, tabLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
