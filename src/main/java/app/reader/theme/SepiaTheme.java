/*
 * Supplies the sepia reading palette by overriding nine DefaultTheme getters, the same nine as
 * BlueTheme and GreenTheme, and inherits majorTextColor, blackColor, headingTextColor and
 * minorTextColor. Each override resolves one resource from UtilInitialize.appContext when called
 * and throws a RuntimeException while that context is null.
 */
package app.reader.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solbeno.browser.R;
import com.solbeno.util.UtilInitialize;

public final class SepiaTheme extends DefaultTheme {
   /**
    * The context is not kept, and null is passed up because DefaultTheme's constructor ignores its
    * argument.
    */
   public SepiaTheme(Context context) {
      super((Context)null);
   }

   /**
    * The page background and whiteColor come from browser resources specific to this theme, while
    * the other overrides mostly reuse shared design ids.
    */
   @Override
   public final int backgroundColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_e7e1d5);
      }
   }

   @Override
   public final int whiteColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_setting_bg_eae6df);
      }
   }

   /**
    * As in the blue and green themes, commonBgColor is the design black_5_percent rather than
    * DefaultTheme's common_bg.
    */
   @Override
   public final int commonBgColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.black_5_percent);
      }
   }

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
    * Returns the card shape, the same as cardDrawable below, so both surfaces look the same in
    * this theme.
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
    * Returns design minor_text, matching BlueTheme, whereas GreenTheme keeps less_minor_text.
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

   /**
    * The accent comes from a browser font colour, replacing the design primary that DefaultTheme
    * uses for accentColor.
    */
   @Override
   public final int accentColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_font_color_9b680e);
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
         return ContextCompat.getDrawable(context, R.drawable.bg_select_shape_rect_stroke_9b68oe_16);
      }
   }
}
