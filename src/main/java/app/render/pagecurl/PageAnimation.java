package app.render.pagecurl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.widget.Scroller;

import app.reader.theme.PageNavigator;
import com.solbeno.browser.render.animation.AnimationProvider.Direction;

/**
 * A page-turn animation between the current page's bitmap and the next one. touchX and touchY are
 * where the gesture started, touchPoint where the finger (or the scroller) is now. showingNext
 * set means the turn is called off and the current page comes back.
 */
public abstract class PageAnimation {
   public final Bitmap currentBitmap;
   public final Bitmap nextBitmap;
   public final int width;
   public final int height;
   public final PointF touchPoint = new PointF();
   public float touchX;
   public float touchY;
   public Direction direction = Direction.none;
   public boolean showingNext;

   public PageAnimation(Bitmap current, Bitmap next, int width, int height) {
      this.currentBitmap = current;
      this.nextBitmap = next;
      this.width = width;
      this.height = height;
   }

   /** One frame of the turn under way. */
   public abstract void drawAnimation(Canvas canvas);

   /** The page at rest. */
   public abstract void drawStatic(Canvas canvas);

   /** Finishes the turn with the scroller; the navigator hears where it ended. */
   public abstract void startScrollAnimation(Scroller scroller, PageNavigator navigator);

   public void setShowingNext(boolean showingNext) {
      this.showingNext = showingNext;
   }

   public void setDirection(Direction direction) {
      this.direction = direction;
   }

   public void setTouchPoint(float x, float y) {
      this.touchX = x;
      this.touchY = y;
   }

   /** The finger (or the scroller) moved to x, y. */
   public void onMoveAdjust(float x, float y) {
      this.touchPoint.x = x;
      this.touchPoint.y = y;
   }
}
