/*
 * View binding for the start layout whose root is the inflated view itself.
 */
package com.solbeno.start.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.solbeno.start.R$layout;

public final class ActivityStartBinding implements ViewBinding {
  public final View rootView;

  public ActivityStartBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the caller must add the returned root to a
   * container.
   */
  public static ActivityStartBinding inflate(LayoutInflater inflater) {
    return new ActivityStartBinding(inflater.inflate(R$layout.activity_start, null, false));
  }
}
