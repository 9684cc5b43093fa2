/*
 * Wraps a layout whose root is a single RecyclerView as a view binding; bind checks for null and
 * casts the view, and getRoot returns that same RecyclerView.
 */
package com.solbeno.category.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentChannelCategoryBinding implements ViewBinding {
   public final RecyclerView rootView;
   public FragmentChannelCategoryBinding(RecyclerView rootView) {
      this.rootView = rootView;
   }

   @Override
   public final RecyclerView getRoot() {
      return this.rootView;
   }

   public static FragmentChannelCategoryBinding bind(View view) {
      if (view == null) {
         throw new NullPointerException("rootView");
      }
      // A non-null view that is not a RecyclerView fails here with ClassCastException.
      return new FragmentChannelCategoryBinding((RecyclerView) view);
   }
}
