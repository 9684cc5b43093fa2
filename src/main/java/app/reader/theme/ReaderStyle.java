/*
 * Holds the reader's layout and colour settings: a theme, a text size, fixed dp-converted margins
 * and paddings, and a view width and height that callers set later. The constructor fills in
 * defaults and needs UtilInitialize.appContext already set, throwing a RuntimeException otherwise.
 * getContentWidth and getContentHeight derive the text area from these fields. backgroundColor and
 * textColor take their colours from the theme unless nightMode is on.
 */
package app.reader.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.solbeno.design.R;
import com.solbeno.util.UtilInitialize;

public final class ReaderStyle {

   /**
    * Switches only the two colour getters below; theme is not changed by it.
    */
   public boolean nightMode;

   /**
    * Width and height stay 0 until a caller sets them, so until then getContentWidth is negative,
    * equal to minus both margins.
    */
   public int width;

   public int height;

   public Drawable backIcon;
   
   /**
    * Starts as a DefaultTheme. Assigning another subclass restyles everything that reads this
    * object's theme, except the two night-mode branches below.
    */
   public DefaultTheme theme;
   
   /**
    * textSizePx reads this on each call, so a change takes effect at the next conversion.
    */
   public int textSizeDp;
   
   public final float marginLeft;
   
   public final float marginRight;
   
   public final int paddingHorizontal;
   
   public final int paddingVertical;
   
   public final int lineSpacing;
   
   public final int strokeWidth;
   
   public int turnPageMode;
   
   public final float offsetY;
   
   public float titleBarHeight;
   
   public final float titleSize;
   
   public final float iconSize;

   public ReaderStyle() {
      // The context check comes first because the final fields are assigned only on the else path.
      // A null context throws before any field is set.
      Context it = UtilInitialize.appContext;
      if (it == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         this.theme = new DefaultTheme(it);
         this.textSizeDp = 18;
         this.marginLeft = com.solbeno.util.ResourceUtils.dpToPx(12);
         this.marginRight = com.solbeno.util.ResourceUtils.dpToPx(16);
         this.paddingHorizontal = (int)com.solbeno.util.ResourceUtils.dpToPx(8);
         this.paddingVertical = (int)com.solbeno.util.ResourceUtils.dpToPx(8);
         this.lineSpacing = (int)com.solbeno.util.ResourceUtils.dpToPx(4);
         this.strokeWidth = (int)com.solbeno.util.ResourceUtils.dpToPx(1);
         this.turnPageMode = 1;
         this.offsetY = com.solbeno.util.ResourceUtils.dpToPx(0);
         this.titleBarHeight = com.solbeno.util.ResourceUtils.dpToPx(40);
         com.solbeno.util.ResourceUtils.dpToPx(56);
         this.titleSize = com.solbeno.util.ResourceUtils.dpToPx(14);
         com.solbeno.util.ResourceUtils.dpToPx(16);
         this.iconSize = com.solbeno.util.ResourceUtils.dpToPx(20);
      }
   }

   /** The width that lines of text may take: the view's width less the side margins. */
   public final float getContentWidth() {
      return this.width - this.marginLeft - this.marginRight;
   }

   /** The height that lines of text may take: the view's height less the title bar and the footer. */
   public final float getContentHeight() {
      return this.height - this.offsetY - this.titleBarHeight - this.paddingHorizontal - this.paddingVertical - this.iconSize;
   }

   /**
    * Converts textSizeDp with TypedValue.applyDimension in DIP units, which multiplies by the
    * display density. For example, the default 18 on a display of density 2.0 gives 36 px.
    */
   public final float textSizePx() {
      float value = (float)this.textSizeDp;
      Context it = UtilInitialize.appContext;
      if (it == null) {
         throw new RuntimeException("util context has not init!!! ");
      } else {
         return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, it.getResources().getDisplayMetrics());
      }
   }

   /**
    * In night mode this returns design black without consulting the theme; otherwise it delegates
    * to theme.backgroundColor.
    */
   public final int backgroundColor() {
      if (this.nightMode) {
         if (UtilInitialize.appContext == null) {
            throw new RuntimeException("util context has not init!!! ");
         }
         Context context = UtilInitialize.appContext;
         if (context == null) {
            throw new RuntimeException("util context has not init!!! ");
         } else {
            return  ContextCompat.getColor(context, R.color.black);
         }
      } else {
         return this.theme.backgroundColor();
      }
   }

   /**
    * In night mode this returns the browser font colour that NightTheme uses for majorTextColor.
    * Otherwise it returns the theme's majorTextColor, which the blue, green and sepia themes
    * inherit from DefaultTheme.
    */
   public final int textColor() {
      if (this.nightMode) {
         if (UtilInitialize.appContext == null) {
            throw new RuntimeException("util context has not init!!! ");
         }
         Context context = UtilInitialize.appContext;
         if (context == null) {
            throw new RuntimeException("util context has not init!!! ");
         } else {
            return ContextCompat.getColor(context, com.solbeno.browser.R.color.read_bg_font_color_d5d5d5);

         }
      } else {
         return this.theme.majorTextColor();

      }
   }

}
