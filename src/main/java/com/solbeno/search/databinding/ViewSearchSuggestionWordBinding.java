/*
 * Binding whose single AppCompatTextView is also its root, so getRoot returns the same text view
 * given to the constructor.
 */
package com.solbeno.search.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ViewSearchSuggestionWordBinding implements ViewBinding {

  public final AppCompatTextView textView;

  public ViewSearchSuggestionWordBinding(AppCompatTextView textView) {
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return textView;
  }

}
