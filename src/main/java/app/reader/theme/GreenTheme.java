/*
 * Supplies the green reading palette as a DefaultTheme subclass that overrides the same nine
 * getters as BlueTheme. Each override resolves one resource from UtilInitialize.appContext per
 * call and throws a RuntimeException if that context is null. majorTextColor, blackColor,
 * headingTextColor and minorTextColor fall through to DefaultTheme.
 */
package app.reader.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solbeno.browser.R;
import com.solbeno.util.UtilInitialize;

public final class GreenTheme extends DefaultTheme {
   /**
    * The given context is discarded and null goes to DefaultTheme, whose constructor ignores it.
    * Lookups use the shared application context at call time.
    */
   public GreenTheme(Context context) {
      super((Context)null);
   }

   @Override
   public final int backgroundColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_adc9b0);
      }
   }

   /**
    * whiteColor returns a panel colour from the browser resources instead of design white, so
    * surfaces painted with it follow this theme rather than plain white.
    */
   @Override
   public final int whiteColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_setting_bg_b9cebb);
      }
   }

   @Override
   public final int commonBgColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.black_5_percent);
      }
   }

   /**
    * primaryColor is overridden to plain white, so it no longer equals accentColor as it does in
    * DefaultTheme.
    */
   @Override
   public final int primaryColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.white);
      }
   }

   @Override
   public final Drawable roundRectDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, com.solbeno.design.R.drawable.shape_rect_0d000000_16);
      }
   }

   /**
    * This override resolves the same less_minor_text id that DefaultTheme uses, so its result
    * equals the inherited one. The blue and sepia themes use minor_text here instead.
    */
   @Override
   public final int lessMinorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.less_minor_text);
      }
   }

   @Override
   public final int accentColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_font_color_4c7351);
      }
   }

   @Override
   public final Drawable cardDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, com.solbeno.design.R.drawable.shape_rect_0d000000_16);
      }
   }

   /**
    * Of this theme's three drawables, only this one comes from the browser R and differs from the
    * other light themes.
    */
   @Override
   public final Drawable selectedStrokeDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, R.drawable.bg_select_shape_rect_stroke_4c7351_16);
      }
   }
}
