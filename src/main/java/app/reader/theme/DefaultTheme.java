/*
 * Defines the base reader palette: thirteen getters that each look up one colour or drawable from
 * the design or browser resources through ContextCompat. Each lookup uses the process-wide
 * UtilInitialize.appContext and throws a RuntimeException when that context has not been set. The
 * theme subclasses override these methods, so callers hold a DefaultTheme reference and get
 * whichever palette was constructed. No state is kept, and results are resolved anew on every
 * call.
 */
package app.reader.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.solbeno.browser.R;
import com.solbeno.util.UtilInitialize;

public class DefaultTheme {
   /**
    * The context parameter is ignored, which is why the subclasses can pass null here without
    * effect.
    */
   public DefaultTheme(Context context) {
   }

   /**
    * Unqualified R in this file is the imported com.solbeno.browser.R, and design resources are
    * written out in full, so changing the import changes which resource each bare id names.
    */
   public int backgroundColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, R.color.read_bg_f4f5f7);
      }
   }

   /**
    * majorTextColor and headingTextColor resolve the same major_text id here, so in this theme
    * they always match. NightTheme overrides both and returns different colours for them.
    */
   public int majorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.major_text);
      }
   }

   public int whiteColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.white);
      }
   }

   public int commonBgColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.common_bg);
      }
   }

   /**
    * primaryColor and accentColor both resolve design primary here. The blue, green and sepia
    * themes override both methods and return different values for each.
    */
   public int primaryColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.primary);
      }
   }

   /**
    * In this class roundRectDrawable uses a different shape from cardDrawable, while the blue,
    * green and sepia themes return the card shape for both.
    */
   public Drawable roundRectDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, com.solbeno.design.R.drawable.shape_rect_f4f5f7_16);
      }
   }

   public int lessMinorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.less_minor_text);
      }
   }

   public int blackColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.black);
      }
   }

   public int headingTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.major_text);
      }
   }

   public int minorTextColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.minor_text);
      }
   }

   public int accentColor() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getColor(context, com.solbeno.design.R.color.primary);
      }
   }

   /**
    * The blue, green and sepia themes return this same card shape, so only NightTheme changes how
    * cards look.
    */
   public Drawable cardDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, com.solbeno.design.R.drawable.shape_rect_0d000000_16);
      }
   }

   /**
    * selectedStrokeDrawable is the only drawable here taken from the browser R rather than the
    * design R. Each theme subclass supplies its own stroke resource.
    */
   public Drawable selectedStrokeDrawable() {
      Context context = UtilInitialize.appContext;
      if (context == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return ContextCompat.getDrawable(context, R.drawable.bg_select_shape_rect_stroke_primary_16);
      }
   }
}
