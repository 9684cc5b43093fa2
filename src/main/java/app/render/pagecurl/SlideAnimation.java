/*
 * Slides pages sideways: the two bitmaps are drawn edge to edge through four reusable rectangles,
 * shifted by how far the touch point has moved from the press x (touchX). drawAnimation crops each
 * bitmap to the part still on screen. startScrollAnimation starts a horizontal scroller run whose
 * length sets its duration, then posts the page-change callback with that same delay.
 */
package app.render.pagecurl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.widget.Scroller;

import app.reader.theme.PageNavigator;
import com.solbeno.browser.render.animation.AnimationProvider.Direction;

public final class SlideAnimation extends PageAnimation {

   /**
    * Built once at full page size. drawAnimation rewrites only one edge of each rectangle, so the
    * other edges stay on the page bounds.
    */
   public final Rect pageSrcRect;
   public final Rect pageDstRect;
   public final Rect nextSrcRect;
   public final Rect nextDstRect;

   public SlideAnimation(Bitmap current, Bitmap next, int w, int h) {
      super(current, next, w, h);
      this.pageSrcRect = new Rect(0, 0, this.width, this.height);
      this.pageDstRect = new Rect(0, 0, this.width, this.height);
      this.nextSrcRect = new Rect(0, 0, this.width, this.height);
      this.nextDstRect = new Rect(0, 0, this.width, this.height);
   }

   @Override
   public final void drawAnimation(Canvas canvas) {
      int w = width;
      boolean isNext = this.direction.equals(Direction.next);

      if (isNext) {
         // dis is how much of the current page stays visible: width at the press, shrinking as the
         // touch moves left, and capped at width. Example: width 1080, press 900, touch 600 give
         // dis 780, so the current page's right 780 columns sit at the left.
         int dis = (int) ((w - this.touchX) + touchPoint.x);
         if (dis > w) {
            dis = w;
         }

         this.pageSrcRect.left = (w - dis);
         this.pageDstRect.right = (dis);
         this.nextSrcRect.right = (w - dis);
         this.nextDstRect.left = (dis);
         canvas.drawBitmap(this.nextBitmap, this.nextSrcRect, this.nextDstRect, null);
         canvas.drawBitmap(this.currentBitmap, this.pageSrcRect, this.pageDstRect, null);
      } else {
         float x = touchPoint.x;
         int dis = (int) (x - this.touchX);
         // Moving left of the press resets the press point to the touch, so the slide restarts
         // from zero.
         if (dis < 0) {
            this.touchX = x;
            dis = 0;
         }

         this.pageSrcRect.left = (w - dis);
         this.pageDstRect.right = (dis);
         this.nextSrcRect.right = (w - dis);
         this.nextDstRect.left = (dis);
         canvas.drawBitmap(this.currentBitmap, this.nextSrcRect, this.nextDstRect, null);
         canvas.drawBitmap(this.nextBitmap, this.pageSrcRect, this.pageDstRect, null);
      }
   }

   @Override
   public final void drawStatic(Canvas canvas) {
      if (this.showingNext) {
         canvas.drawBitmap(this.currentBitmap, 0.0F, 0.0F, null);
      } else {
         canvas.drawBitmap(this.nextBitmap, 0.0F, 0.0F, null);
      }
   }

   @Override
   public final void startScrollAnimation(Scroller scroller, PageNavigator navigator) {
      byte hasPrev = 1;
      byte isNext;
      int dx;
      int duration;

      if (direction.equals(Direction.next)) {
         isNext = 1;
      } else {
         isNext = 0;
      }
      // For next with showingNext set, dx is width minus dis, so the scroll ends back at the press
      // point where dis returns to width.
      if (isNext == hasPrev) {
         if (this.showingNext) {
            dx = (int) ((width - touchX) + touchPoint.x);
            if (dx > width) {
               dx = width;
            }

            dx = (int) (width - dx);
         } else {
            dx = (int) -((width - touchX) + touchPoint.x);
         }
      } else {
         if (this.showingNext) {
            dx = (int) -Math.abs(touchPoint.x - touchX);
         } else {
            dx = (int) (width - (touchPoint.x - touchX));
         }
      }

      // A full width takes 400 ms, so dx -540 on width 1080 gives 200 ms. The callback calls
      // nextPage when dx is negative and previousPage otherwise.
      duration = Math.abs(dx) * 400 / width;
      scroller.startScroll((int) touchPoint.x, 0, dx, 0, duration);
      if (dx < 0) {
         new AnimationHandler().postDelayed(new DelayedCallback(navigator, 0), duration);
      } else if (dx >= 0) {
         new AnimationHandler().postDelayed(new DelayedCallback(navigator, 1), duration);
      }
   }
}
