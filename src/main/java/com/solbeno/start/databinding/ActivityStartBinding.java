package com.solbeno.start.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the start screen; the root view is reached through getRoot.
 */
public final class ActivityStartBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
