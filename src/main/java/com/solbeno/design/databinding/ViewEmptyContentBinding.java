/*
 * Binds the empty-content layout. inflate adds that layout's views to a caller-supplied parent and
 * returns a binding whose root is that parent and whose tip field is the text view found among the
 * parent's children.
 */
package com.solbeno.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.design.R;

public final class ViewEmptyContentBinding implements ViewBinding {
   public final View rootView;

   public final AppCompatTextView tip;
   public ViewEmptyContentBinding(View rootView, AppCompatTextView tip) {
      this.rootView = rootView;
      this.tip = tip;
   }

   /** view_empty_content is a merge layout: its views go straight into parent, the root. */
   public static ViewEmptyContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // parent must be non-null, because a merge layout cannot be inflated without a root to
      // attach to.
      inflater.inflate(R.layout.view_empty_content, parent);
      // tip holds whatever the lookup returns, so it is null when no child of parent has that ID.
      return new ViewEmptyContentBinding(parent, ViewBindings.findChildViewById(parent, R.id.tip));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
