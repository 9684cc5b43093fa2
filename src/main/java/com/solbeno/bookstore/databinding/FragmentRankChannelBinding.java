/*
 * Binds the rank channel layout: a Flow and a RecyclerView inside a ConstraintLayout root. inflate
 * creates the layout and passes it to bind, which checks both views and throws if either is
 * absent, naming the first one missing.
 */
package com.solbeno.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.bookstore.R;

/**
 * Binding of fragment_rank_channel: the Flow that chains the rank types and the rank's book list.
 */
public final class FragmentRankChannelBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final Flow rankTypeFlow;
   public final RecyclerView recycleView;

   public FragmentRankChannelBinding(ConstraintLayout rootView, Flow rankTypeFlow, RecyclerView recycleView) {
      this.rootView = rootView;
      this.rankTypeFlow = rankTypeFlow;
      this.recycleView = recycleView;
   }

   public static FragmentRankChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_rank_channel, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Accepts any view holding both IDs among its descendants, but the root must be a
    * ConstraintLayout for the final cast.
    */
   public static FragmentRankChannelBinding bind(View rootView) {
      int id;
      missingId: {
         // rank_type_flow is checked first, so if both views are missing the message names it.
         id = R.id.rank_type_flow;
         Flow rankTypeFlow = ViewBindings.findChildViewById(rootView, id);
         if (rankTypeFlow == null) break missingId;
         id = R.id.recycle_view;
         RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
         if (recycleView == null) break missingId;
         return new FragmentRankChannelBinding((ConstraintLayout) rootView, rankTypeFlow, recycleView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @Override
   public final ConstraintLayout getRoot() {
      return this.rootView;
   }
}
