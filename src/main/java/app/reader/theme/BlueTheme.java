/*
 * Supplies the blue reading palette by overriding nine of DefaultTheme's getters. Each getter
 * resolves one colour or drawable resource against UtilInitialize.appContext at call time, and
 * throws a RuntimeException if that context is still null. majorTextColor, blackColor,
 * headingTextColor and minorTextColor are not overridden, so those four come from DefaultTheme
 * unchanged. Nothing is cached, so each call does a fresh lookup.
 */
package app.reader.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solbeno.browser.R;
import com.solbeno.util.UtilInitialize;

public final class BlueTheme extends DefaultTheme {
   /**
    * The context argument is dropped and null is passed up, because DefaultTheme's constructor
    * stores nothing. Every getter here reads the shared application context instead, so a theme
    * can be built before that context is set but cannot be queried until it is.
    */
   public BlueTheme(Context context) {
      super((Context)null);
   }

   @Override
   public final int backgroundColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_cdd8e2);
      }
   }

   @Override
   public final int whiteColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_setting_bg_dce3ea);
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
    * Returns plain white rather than the design primary colour that DefaultTheme uses, so anything
    * tinted with primaryColor turns white in this theme.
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

   /**
    * Uses the same drawable as cardDrawable, so changing the resource id in one and not the other
    * makes the two surfaces look different.
    */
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
    * Returns the design minor_text colour, where DefaultTheme returns less_minor_text.
    */
   @Override
   public final int lessMinorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.minor_text);
      }
   }

   @Override
   public final int accentColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_font_color_2b5882);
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

   @Override
   public final Drawable selectedStrokeDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, R.drawable.bg_select_shape_rect_stroke_2b5882_16);
      }
   }
}
