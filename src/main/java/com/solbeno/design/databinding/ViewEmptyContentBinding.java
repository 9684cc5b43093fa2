package com.solbeno.design.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the root view and its tip text view together; both references are fixed at
 * construction.
 */
public final class ViewEmptyContentBinding implements ViewBinding {
   public final View rootView;

   public final AppCompatTextView tipText;
   public ViewEmptyContentBinding(View rootView, AppCompatTextView tipText) {
      this.rootView = rootView;
      this.tipText = tipText;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
