/*
 * A ConstraintLayout that inflates the loading layout into itself and switches its own visibility
 * on and off. show records showTime and sets loading, and hide uses showTime to keep the view up
 * for at least 500 ms. If show was never called, showTime is 0, so elapsed is the full clock value
 * and hide acts at once.
 */
package com.solbeno.design.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import widget.HideLoadingRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.solbeno.design.R$id;
import com.solbeno.design.R$layout;
import com.solbeno.design.databinding.ViewLoadingBinding;

public final class LoadingView extends ConstraintLayout {

   public ViewLoadingBinding binding;

   public long showTime;

   public boolean loading;
   public LoadingView(Context context) {
      this(context, null, 0, 0);
   }

   public LoadingView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 0);
   }

   public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      // Inflating with this view as parent attaches the layout's children directly to LoadingView.
      LayoutInflater.from(context).inflate(R$layout.view_loading, this);
      // Only the progress indicator is checked; when it is present, the binding is built with this
      // view as its root, otherwise the constructor throws with that ID's resource name.
      if (((CircularProgressIndicator) ViewBindings.findChildViewById(this, R$id.progress)) != null) {
         this.binding = new ViewLoadingBinding(this);
         return;
      }

      StringBuilder message = new StringBuilder("Missing required view with ID: ");
      message.append(this.getResources().getResourceName(R$id.progress));
      throw new NullPointerException(message.toString());
   }

   public final void hide() {
      long elapsed = System.currentTimeMillis();
      elapsed -= this.showTime;
      // Example: show at 1000 ms and hide at 1200 ms gives elapsed 200, so the task is posted 300
      // ms later; loading is not cleared in that branch.
      if (elapsed >= 500L) {
         this.loading = false;
         this.setVisibility(View.GONE);
      } else {
         // Keep the loading view visible for at least 500 ms.
         this.postDelayed(new HideLoadingRunnable(this, 4), 500L - elapsed);
      }
   }

   /**
    * A repeated show while loading keeps the first showTime, so the 500 ms minimum counts from the
    * first show.
    */
   public final void show() {
      if (!this.loading) {
         this.showTime = System.currentTimeMillis();
         this.loading = true;
      }

      // This runs on every call, even while already loading.
      this.setVisibility(View.VISIBLE);
   }

   public final ViewLoadingBinding getBinding() {
      return this.binding;
   }

   public final long getShowTime() {
      return this.showTime;
   }

   public final void setBinding(ViewLoadingBinding binding) {
      this.binding = binding;
   }

   /**
    * Calling setLoading(true) without show leaves showTime unchanged, and hide then measures from
    * that older value.
    */
   public final void setLoading(boolean loading) {
      this.loading = loading;
   }

   public final void setShowTime(long showTime) {
      this.showTime = showTime;
   }
}
