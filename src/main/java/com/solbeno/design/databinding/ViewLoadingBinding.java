/*
 * Holds the root view of the loading layout and returns it from getRoot; LoadingView creates it
 * with itself as the root.
 */
package com.solbeno.design.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewLoadingBinding implements ViewBinding {
   public final View rootView;
   public ViewLoadingBinding(View rootView) {
      this.rootView = rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
