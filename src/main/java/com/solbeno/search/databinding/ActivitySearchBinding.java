/*
 * Implements ViewBinding with no fields; getRoot returns null rather than a view.
 */
package com.solbeno.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivitySearchBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
