/*
 * A view binding with no fields whose getRoot returns null rather than a view.
 */
package com.solbeno.category.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewCategoryTabTextviewBinding implements ViewBinding {
   @Override
   public final View getRoot() {
      return null;
   }
}
