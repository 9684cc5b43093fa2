/*
 * Supplies the night reading palette and, unlike the other theme subclasses, overrides all
 * thirteen DefaultTheme getters, so nothing is inherited. Each getter resolves a resource against
 * UtilInitialize.appContext on every call and throws a RuntimeException if that context is null.
 * Several getters share ids: majorTextColor, blackColor and accentColor all return
 * read_bg_font_color_d5d5d5, and lessMinorTextColor, headingTextColor and minorTextColor all
 * return less_minor_text.
 */
package app.reader.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solbeno.design.R;
import com.solbeno.util.UtilInitialize;

public final class NightTheme extends DefaultTheme {
   /**
    * The context argument is dropped, and passing null has no effect because DefaultTheme's
    * constructor ignores what it receives.
    */
   public NightTheme(Context context) {
      super((android.content.Context)null);
   }

   /**
    * ReaderStyle returns this same design black from its own backgroundColor whenever its
    * nightMode flag is set, whatever theme it holds. The two are separate lookups, so changing one
    * does not change the other.
    */
   @Override
   public final int backgroundColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         // Unqualified R is com.solbeno.design.R in this file and browser resources are written out
         // in full, so changing the import changes which resource each bare R id names.
         return ContextCompat.getColor(context, R.color.black);
      }
   }

   /**
    * ReaderStyle.textColor hard-codes this same font colour id for night mode, so keep the two
    * aligned if this one changes.
    */
   @Override
   public final int majorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.browser.R.color.read_bg_font_color_d5d5d5);
      }
   }

   /**
    * whiteColor, commonBgColor and primaryColor resolve three different browser setting-panel
    * colours, whereas the light themes map primaryColor to white.
    */
   @Override
   public final int whiteColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.browser.R.color.read_bg_setting_bg_212121);
      }
   }

   @Override
   public final int commonBgColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.browser.R.color.read_bg_setting_bg_363636);
      }
   }

   @Override
   public final int primaryColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.browser.R.color.read_bg_setting_bg_646464);
      }
   }

   /**
    * roundRectDrawable and cardDrawable both return this design shape, and no other theme uses it.
    */
   @Override
   public final Drawable roundRectDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, R.drawable.shape_rect_1af4f5f7_16);
      }
   }

   @Override
   public final int lessMinorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.less_minor_text);
      }
   }

   /**
    * blackColor maps to the same light font colour as majorTextColor, so callers that use it for
    * text on the dark background get that colour, not black.
    */
   @Override
   public final int blackColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.browser.R.color.read_bg_font_color_d5d5d5);
      }
   }

   @Override
   public final int headingTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.less_minor_text);
      }
   }

   @Override
   public final int minorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.less_minor_text);
      }
   }

   @Override
   public final int accentColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.browser.R.color.read_bg_font_color_d5d5d5);
      }
   }

   @Override
   public final Drawable cardDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, R.drawable.shape_rect_1af4f5f7_16);
      }
   }

   /**
    * The selected stroke comes from the browser R and is written out in full because the bare R in
    * this file is the design one.
    */
   @Override
   public final Drawable selectedStrokeDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, com.solbeno.browser.R.drawable.bg_select_shape_rect_stroke_d5d5d5_16);
      }
   }
}
