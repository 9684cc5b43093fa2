/*
 * ViewBinding implementation whose getRoot returns null, so it supplies no root view.
 */
package com.solbeno.h5.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
