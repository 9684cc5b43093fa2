/*
 * Draws a page-curl turn in which the chosen page corner folds toward the moving touch point and
 * another bitmap shows through underneath. setTouchPoint and setDirection choose the lifted corner
 * (cornerX, cornerY) from the half of the page the touch lies in. Each frame, drawAnimation calls
 * calcBezierPoints to derive two quadratic curves from touchPoint and that corner, then four draw
 * methods that share those points in a fixed order. drawFrontPage builds pagePath, and the later
 * draws clip against it; each draw rebuilds foldPath, and drawBackPage sets rotationDegrees for
 * drawFrontShadow. startScrollAnimation starts a 400 ms scroller run and posts a delayed
 * page-change callback.
 */
package app.render.pagecurl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.widget.Scroller;

import app.reader.theme.PageNavigator;
import com.solbeno.browser.render.animation.AnimationProvider.Direction;

public final class PageCurlAnimation extends PageAnimation {
   /**
    * The point where the line from the touch point through bezierControl2 meets the line
    * bezierStart1–bezierStart2. Each calcBezierPoints call replaces it with a new PointF, unlike
    * the final points, which are updated in place.
    */
   public PointF bezierEnd2;
   /**
    * Gradient colors shared by pageShadowA and pageShadowB.
    */
   public int[] pageShadowColors;
   /**
    * X of the lifted corner, either 0 or width once updateCorner has run; it starts at 1 until
    * then.
    */
   public int cornerX;
   public int[] backShadowColors;
   public GradientDrawable pageShadowA;
   /**
    * Scratch path that each draw method resets and rebuilds before clipping with it.
    */
   public final Path foldPath;
   public PointF bezierEnd1;
   /**
    * Page diagonal, used as the long side of each shadow strip so that a rotated strip still
    * reaches across the page.
    */
   public final float diagonal;
   public GradientDrawable edgeShadowBottom;
   public final PointF bezierVertex2;
   /**
    * True when the lifted corner is bottom-left or top-right (canvas y grows downward). It chooses
    * which drawable of each shadow pair is used and on which side of the fold the strip lies.
    */
   public boolean isCorner;
   public GradientDrawable backShadowB;
   /**
    * Outline of the curled region, rebuilt by drawFrontPage and then reused as a clip by the three
    * later draws of the same frame.
    */
   public final Path pagePath;
   public final Paint paint;
   /**
    * Fold angle set by drawBackPage and read by drawFrontShadow.
    */
   public float rotationDegrees;
   public final PointF bezierControl2;
   public GradientDrawable backShadowA;
   public final ColorMatrixColorFilter colorFilter;
   public final PointF bezierVertex1;
   public int cornerY;
   /**
    * Row-major 3x3 matrix. Only entries 0, 1, 3 and 4 are rewritten, so the last row stays 0, 0, 1
    * and no translation is stored here.
    */
   public final float[] matrixValues;
   /**
    * Distance from the touch point to the lifted corner; a quarter of it sets the width of the
    * page shadow.
    */
   public float curlLength;
   public final Matrix matrix;
   public final PointF bezierControl1;
   public GradientDrawable edgeShadowTop;
   public GradientDrawable frontFoldShadowB;
   public final PointF bezierStart1;
   public GradientDrawable frontFoldShadowA;
   public GradientDrawable pageShadowB;
   public final PointF bezierStart2;

   public PageCurlAnimation(Bitmap current, Bitmap next, int pageWidth, int pageHeight) {
      super(current, next, pageWidth, pageHeight);
      this.cornerX = 1;
      this.cornerY = 1;
      this.bezierStart1 = new PointF();
      this.bezierControl1 = new PointF();
      this.bezierVertex1 = new PointF();
      this.bezierEnd1 = new PointF();
      this.bezierStart2 = new PointF();
      this.bezierControl2 = new PointF();
      this.bezierVertex2 = new PointF();
      this.bezierEnd2 = new PointF();
      this.matrixValues = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
      this.pagePath = new Path();
      this.foldPath = new Path();
      // Depends on width and height, which the superclass constructor sets, so it must come after
      // super.
      this.diagonal = (float)Math.hypot((double)this.width, (double)this.height);
      this.paint = new Paint();
      this.paint.setStyle(Paint.Style.FILL);
      int[] colors = new int[]{3355443, -1338821837};
      // Each shadow pair holds the same colors with opposite orientations, so the gradient can
      // face either side of the fold. Gradient type 0 is a linear gradient.
      this.frontFoldShadowA = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
      this.frontFoldShadowA.setGradientType(0);
      this.frontFoldShadowB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
      this.frontFoldShadowB.setGradientType(0);
      colors = new int[]{-15658735, 1118481};
      this.pageShadowColors = colors;
      this.pageShadowA = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
      this.pageShadowA.setGradientType(0);
      this.pageShadowB = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
      this.pageShadowB.setGradientType(0);
      colors = new int[]{-2146365167, 1118481};
      this.backShadowColors = colors;
      this.backShadowA = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
      this.backShadowA.setGradientType(0);
      this.backShadowB = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
      this.backShadowB.setGradientType(0);
      this.edgeShadowTop = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
      this.edgeShadowTop.setGradientType(0);
      this.edgeShadowBottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
      this.edgeShadowBottom.setGradientType(0);
      ColorMatrix colorMatrix = new ColorMatrix();
      // A four-by-five color matrix with ones on the diagonal and zero offsets passes every
      // channel through unchanged.
      float[] matrixArray = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
      colorMatrix.set(matrixArray);
      this.colorFilter = new ColorMatrixColorFilter(colorMatrix);
      this.matrix = new Matrix();
      // The default corner and touch point stay in use until setTouchPoint or setDirection calls
      // updateCorner.
      this.touchPoint.x = 0.01F;
      this.touchPoint.y = 0.01F;
   }

   // Intersection of the line through lineAStart/lineAEnd with the line through lineBStart/lineBEnd.
   public static PointF getCrossPoint(PointF lineAStart, PointF lineAEnd, PointF lineBStart, PointF lineBEnd) {
      PointF cross = new PointF();
      // Each line is written as y = slope*x + offset, with the offset equal to the y-intercept;
      // both lines must be non-vertical and not parallel, or the divisions yield infinity or NaN.
      // Example: A from (0,0) to (2,2) gives slope 1 and offset 0, B from (0,2) to (2,0) gives
      // slope -1 and offset 2, so x = 2/2 = 1 and y = 1.
      float slopeA = (lineAEnd.y - lineAStart.y) / (lineAEnd.x - lineAStart.x);
      float offsetA = (lineAEnd.y * lineAStart.x - lineAStart.y * lineAEnd.x) / (lineAStart.x - lineAEnd.x);
      float slopeB = (lineBEnd.y - lineBStart.y) / (lineBEnd.x - lineBStart.x);
      float offsetB = (lineBEnd.y * lineBStart.x - lineBStart.y * lineBEnd.x) / (lineBStart.x - lineBEnd.x);
      cross.x = (offsetB - offsetA) / (slopeA - slopeB);
      cross.y = slopeA * cross.x + offsetA;
      return cross;
   }

   @Override
   public final void drawAnimation(Canvas canvas) {
      // The points must be computed first, and drawFrontPage must draw before the others because
      // it rebuilds pagePath. For next, the current bitmap curls over the next one; otherwise the
      // two bitmaps swap roles.
      if(this.direction.equals(Direction.next)) {
         this.calcBezierPoints();
         this.drawFrontPage(canvas, this.currentBitmap, this.pagePath);
         this.drawBackPage(canvas, this.nextBitmap);
         this.drawBackShadow(canvas);
         this.drawFrontShadow(canvas, this.currentBitmap);
      } else {
         this.calcBezierPoints();
         this.drawFrontPage(canvas, this.nextBitmap, this.pagePath);
         this.drawBackPage(canvas, this.currentBitmap);
         this.drawBackShadow(canvas);
         this.drawFrontShadow(canvas, this.nextBitmap);
      }

   }

   @Override
   public final void drawStatic(Canvas canvas) {
      if(this.showingNext) {
         canvas.drawBitmap(this.currentBitmap, 0.0F, 0.0F, (Paint)null);
      } else {
         canvas.drawBitmap(this.nextBitmap, 0.0F, 0.0F, (Paint)null);
      }

   }

   @Override
   public final void setShowingNext(boolean showingNext) {
      this.showingNext = showingNext;
   }

   @Override
   public final void setDirection(Direction direction) {
      this.direction = direction;
      // For next, a touch on the left half is mirrored to the right half before the corner is
      // chosen; a touch on the right half keeps the corner set earlier. pre always uses the
      // bottom edge and mirrors x from the left half the same way.
      switch(direction) {
      case next:
         if(this.width / 2 > this.touchX) {
            this.updateCorner(this.width - this.touchX, this.touchY);
            return;
         }
         break;
      case pre:
         if(this.touchX > (float)(this.width / 2)) {
            this.updateCorner(this.touchX, (float)this.height);
            return;
         }

         this.updateCorner(this.width - this.touchX, (float)this.height);
      }

   }

   @Override
   public final void setTouchPoint(float x, float y) {
      // Keeps the press position for later direction and slide decisions and picks the corner from
      // it straight away.
      this.touchX = x;
      this.touchY = y;
      this.updateCorner(x, y);
   }

   @Override
   public final void onMoveAdjust(float x, float y) {
      // After the base update, a press that began in the middle third of the height, or any pre
      // turn, pins the curl y to the bottom edge. For a next turn begun between a third and half
      // of the height both tests pass and the second wins. Example: height 900 and touchY 350
      // first give y 900, then y 1.
      super.onMoveAdjust(x, y);
      float startY = this.touchY;
      int pageHeight = this.height;
      if(startY > (float)(pageHeight / 3) && startY < (float)(pageHeight * 2 / 3) || this.direction.equals(Direction.pre)) {
         this.touchPoint.y = (float)this.height;
      }

      startY = this.touchY;
      if(startY > (float)(this.height / 3) && startY < (float)(this.height / 2) && this.direction.equals(Direction.next)) {
         this.touchPoint.y = 1.0F;
      }

   }

   @Override
   public final void startScrollAnimation(Scroller scroller, PageNavigator navigator) {
      int dx;
      int dy;
      // When showingNext is set, the end x is width for a next turn from a right corner and 0 for
      // any other next turn. Any pre turn ends at -width because the later check overrides. The
      // end y is the lifted corner's edge.
      if(this.showingNext) {
         float touchX = this.touchPoint.x;
         if(this.cornerX > 0 && this.direction.equals(Direction.next)) {
            dx = (int)((float)this.width - touchX);
         } else {
            dx = -(int)touchX;
         }

         if(!this.direction.equals(Direction.next)) {
            dx = (int)(-((float)this.width + touchX));
         }

         if(this.cornerY <= 0) {
            dy = -(int)this.touchPoint.y;
         } else {
            dy = (int)((float)this.height - this.touchPoint.y);
         }
      } else {
         // Otherwise the curl is pushed off the page: the end x is -width for a next turn from a
         // right corner and 2*width in every other case, and the end y is 1 for a top corner and
         // height otherwise.
         float distance;
         if(this.cornerX > 0 && this.direction.equals(Direction.next)) {
            distance = -((float)this.width + this.touchPoint.x);
         } else {
            float pageWidth = (float)this.width;
            distance = pageWidth - this.touchPoint.x + pageWidth;
         }

         dx = (int)distance;
         if(this.cornerY <= 0) {
            dy = (int)(1.0F - this.touchPoint.y);
         } else {
            dy = (int)((float)this.height - this.touchPoint.y);
         }
      }

      // The callback is posted after 100 ms, before the 400 ms scroll ends: a negative dx calls
      // nextPage and any other calls previousPage. Example: width 1080, showingNext false, next
      // turn, right corner, touch x 300 gives dx -1380 and an end at -1080, so nextPage runs.
      scroller.startScroll((int)this.touchPoint.x, (int)this.touchPoint.y, dx, dy, 400);
      if(dx < 0) {
         (new AnimationHandler()).postDelayed(new DelayedCallback(navigator, 0), 100L);
      } else if(dx >= 0) {
         (new AnimationHandler()).postDelayed(new DelayedCallback(navigator, 1), 100L);
      }

   }

   public final void updateCorner(float x, float y) {
      // Snaps to the nearest page corner, and a point exactly on a halfway line counts as left or
      // top. Example: width 1080, height 1920 and point (800, 300) give corner (1080, 0), which
      // sets isCorner.
      if(x <= (float)(this.width / 2)) {
         this.cornerX = 0;
      } else {
         this.cornerX = this.width;
      }

      if(y <= (float)(this.height / 2)) {
         this.cornerY = 0;
      } else {
         this.cornerY = this.height;
      }

      if(this.cornerX == 0 && this.cornerY == this.height || this.cornerX == this.width && this.cornerY == 0) {
         this.isCorner = true;
      } else {
         this.isCorner = false;
      }

   }

   public final void calcBezierPoints() {
      // An alias, not a copy: the clamp below rewrites touchPoint itself, so later drawing and the
      // scroller start both use the pulled-back point.
      PointF touch = this.touchPoint;
      float cornerXf = (float)this.cornerX;
      // The fold line is the perpendicular bisector of touch-to-corner. middle is its midpoint,
      // and the control points are where it meets the corner's horizontal and vertical edges.
      // Example: corner (1080,1920) and touch (680,1520) give middle (880,1720), control1
      // (680,1920) and control2 (1080,1520).
      float middleX = (touch.x + cornerXf) / 2.0F;
      float cornerYf = (float)this.cornerY;
      float middleY = (touch.y + cornerYf) / 2.0F;
      float deltaY = cornerYf - middleY;
      float deltaX = cornerXf - middleX;
      this.bezierControl1.x = middleX - deltaY * deltaY / deltaX;
      this.bezierControl1.y = cornerYf;
      this.bezierControl2.x = cornerXf;
      // deltaY is zero when the touch is level with the corner; dividing by 0.1 instead sends
      // control2 far off the page rather than to infinity.
      if(deltaY == 0.0F) {
         this.bezierControl2.y = middleY - deltaX * deltaX / 0.1F;
      } else {
         this.bezierControl2.y = middleY - deltaX * deltaX / deltaY;
      }

      // Each start point lies 1.5 times as far from the corner as its control point. In the
      // example above, start1.x = 680 - 400/2 = 480 and start2.y = 1320.
      float start1X = this.bezierControl1.x - (cornerXf - this.bezierControl1.x) / 2.0F;
      this.bezierStart1.x = start1X;
      this.bezierStart1.y = cornerYf;
      float pageWidth = (float)this.width;
      if(touch.x > 0.0F && touch.x < pageWidth && (start1X < 0.0F || start1X > pageWidth)) {
         // The fold would leave the page: pull the touch point back toward the corner.
         if(start1X < 0.0F) {
            // For a left overshoot, start1.x becomes width minus it, which is more than width, so
            // in both overshoot cases the scale factor below is under one.
            this.bezierStart1.x = pageWidth - start1X;
         }

         // Both distances to the corner shrink by the same factor, width / bezierStart1.x, which
         // keeps the touch on its line through the corner. Example: width 1080, corner x 0, touch
         // x 900 and start1.x 1350 give factor 0.8, so touch x becomes 720.
         float oldDistanceX = Math.abs(cornerXf - touch.x);
         float newDistanceX = pageWidth * oldDistanceX / this.bezierStart1.x;
         touch.x = Math.abs((float)this.cornerX - newDistanceX);
         float adjustedDistanceX = Math.abs((float)this.cornerX - touch.x);
         float newDistanceY = Math.abs((float)this.cornerY - touch.y) * adjustedDistanceX / oldDistanceX;
         touch.y = Math.abs((float)this.cornerY - newDistanceY);
         // The control and start points are then recomputed from the adjusted touch exactly as
         // above.
         cornerXf = (float)this.cornerX;
         middleX = (touch.x + cornerXf) / 2.0F;
         cornerYf = (float)this.cornerY;
         middleY = (touch.y + cornerYf) / 2.0F;
         deltaY = cornerYf - middleY;
         deltaX = cornerXf - middleX;
         this.bezierControl1.x = middleX - deltaY * deltaY / deltaX;
         this.bezierControl1.y = cornerYf;
         this.bezierControl2.x = cornerXf;
         if(deltaY == 0.0F) {
            this.bezierControl2.y = middleY - deltaX * deltaX / 0.1F;
         } else {
            this.bezierControl2.y = middleY - deltaX * deltaX / deltaY;
         }

         this.bezierStart1.x = this.bezierControl1.x - (cornerXf - this.bezierControl1.x) / 2.0F;
      }

      this.bezierStart2.x = (float)this.cornerX;
      this.bezierStart2.y = this.bezierControl2.y - ((float)this.cornerY - this.bezierControl2.y) / 2.0F;
      // bezierStart2.x equals cornerX, so this is the touch-to-corner distance.
      this.curlLength = (float)Math.hypot((double)(touch.x - this.bezierStart2.x), (double)(touch.y - (float)this.cornerY));
      // Each curve runs from its start point through its control point to its end point, which
      // lies where the touch-to-control line crosses the start1–start2 line.
      this.bezierEnd1 = getCrossPoint(touch, this.bezierControl1, this.bezierStart1, this.bezierStart2);
      this.bezierEnd2 = getCrossPoint(touch, this.bezierControl2, this.bezierStart1, this.bezierStart2);
      // Each vertex is its curve's midpoint, since a quadratic at t = 0.5 is (start + 2*control +
      // end) / 4.
      this.bezierVertex1.x = (this.bezierControl1.x * 2.0F + this.bezierStart1.x + this.bezierEnd1.x) / 4.0F;
      this.bezierVertex1.y = (this.bezierControl1.y * 2.0F + this.bezierStart1.y + this.bezierEnd1.y) / 4.0F;
      this.bezierVertex2.x = (this.bezierControl2.x * 2.0F + this.bezierStart2.x + this.bezierEnd2.x) / 4.0F;
      this.bezierVertex2.y = (this.bezierControl2.y * 2.0F + this.bezierStart2.y + this.bezierEnd2.y) / 4.0F;
   }

   public final void drawFrontShadow(Canvas canvas, Bitmap bitmap) {
      // shadowWidth is the smaller of half the start-to-control gaps, truncated. With the example
      // points both gaps are 200, giving 100.
      float start1X = this.bezierStart1.x;
      float control1X = this.bezierControl1.x;
      float halfX = Math.abs((float)((int)(start1X + control1X) / 2) - control1X);
      float start2Y = this.bezierStart2.y;
      float control2Y = this.bezierControl2.y;
      float shadowWidth = Math.min(halfX, Math.abs((float)((int)(start2Y + control2Y) / 2) - control2Y));
      // The outline runs vertex2, vertex1, end1, touch, end2, which is the turned-back flap
      // between the curve midpoints and the touch point.
      this.foldPath.reset();
      this.foldPath.moveTo(this.bezierVertex2.x, this.bezierVertex2.y);
      Path path = this.foldPath;
      PointF point = this.bezierVertex1;
      path.lineTo(point.x, point.y);
      path = this.foldPath;
      point = this.bezierEnd1;
      path.lineTo(point.x, point.y);
      path = this.foldPath;
      point = this.touchPoint;
      path.lineTo(point.x, point.y);
      path = this.foldPath;
      point = this.bezierEnd2;
      path.lineTo(point.x, point.y);
      this.foldPath.close();
      int left;
      int right;
      GradientDrawable shadow;
      // The strip lies on the side of start1.x chosen by isCorner and overlaps one pixel on each
      // side.
      if(this.isCorner) {
         start1X = this.bezierStart1.x;
         left = (int)(start1X - 1.0F);
         right = (int)(start1X + shadowWidth + 1.0F);
         shadow = this.frontFoldShadowB;
      } else {
         start1X = this.bezierStart1.x;
         left = (int)(start1X - shadowWidth - 1.0F);
         right = (int)(start1X + 1.0F);
         shadow = this.frontFoldShadowA;
      }

      canvas.save();

      try {
         canvas.clipPath(this.pagePath);
         canvas.clipPath(this.foldPath, Region.Op.INTERSECT);
      } catch (Exception e) {
         ;
      }

      this.paint.setColorFilter(this.colorFilter);
      // The vector (cornerX - control1.x, control2.y - cornerY) runs from control1 to control2
      // along the fold, so cos and sin are the fold's unit direction.
      float length = (float)Math.hypot((double)((float)this.cornerX - this.bezierControl1.x), (double)(this.bezierControl2.y - (float)this.cornerY));
      float cos = ((float)this.cornerX - this.bezierControl1.x) / length;
      float sin = (this.bezierControl2.y - (float)this.cornerY) / length;
      // Reflection of the page across the fold line
      this.matrixValues[0] = 1.0F - sin * 2.0F * sin;
      this.matrixValues[1] = cos * sin * 2.0F;
      this.matrixValues[3] = this.matrixValues[1];
      this.matrixValues[4] = 1.0F - cos * 2.0F * cos;
      this.matrix.reset();
      this.matrix.setValues(this.matrixValues);
      // The reflection axis passes through the origin; translating control1 to the origin first
      // and back afterwards moves the axis onto the fold line.
      this.matrix.preTranslate(-this.bezierControl1.x, -this.bezierControl1.y);
      this.matrix.postTranslate(this.bezierControl1.x, this.bezierControl1.y);
      // The filter is cleared after the mirrored draw because the same paint is used later.
      canvas.drawBitmap(bitmap, this.matrix, this.paint);
      this.paint.setColorFilter(null);
      // rotationDegrees comes from drawBackPage earlier in the same frame. The strip is turned
      // about start1 to lie along the fold and runs diagonal units down from it.
      canvas.rotate(this.rotationDegrees, this.bezierStart1.x, this.bezierStart1.y);
      shadow.setBounds(left, (int)this.bezierStart1.y, right, (int)(this.bezierStart1.y + this.diagonal));
      shadow.draw(canvas);
      canvas.restore();
   }

   public final void drawFrontPage(Canvas canvas, Bitmap bitmap, Path clip) {
      // The curled region runs start1, curve to end1, touch, end2, curve to start2, then the
      // corner.
      this.pagePath.reset();
      this.pagePath.moveTo(this.bezierStart1.x, this.bezierStart1.y);
      Path path = this.pagePath;
      PointF point = this.bezierControl1;
      float controlX = point.x;
      float controlY = point.y;
      point = this.bezierEnd1;
      path.quadTo(controlX, controlY, point.x, point.y);
      path = this.pagePath;
      point = this.touchPoint;
      path.lineTo(point.x, point.y);
      path = this.pagePath;
      point = this.bezierEnd2;
      path.lineTo(point.x, point.y);
      path = this.pagePath;
      point = this.bezierControl2;
      controlX = point.x;
      controlY = point.y;
      point = this.bezierStart2;
      path.quadTo(controlX, controlY, point.x, point.y);
      this.pagePath.lineTo((float)this.cornerX, (float)this.cornerY);
      this.pagePath.close();
      canvas.save();

      try {
         // Cutting the clip away shows only the uncurled part of the bitmap; drawAnimation passes
         // the pagePath just rebuilt here.
         canvas.clipPath(clip, Region.Op.DIFFERENCE);
      } catch (Exception e) {
         ;
      }

      canvas.drawBitmap(bitmap, 0.0F, 0.0F, (Paint)null);

      try {
         canvas.restore();
      } catch (Exception e) {
         ;
      }

   }

   public final void drawBackShadow(Canvas canvas) {
      // The shadow triangle starts at a point a fixed 35.35 from the touch, at an angle of 45
      // degrees minus the control1-to-touch angle. The atan2 arguments and the y sign both flip
      // with isCorner.
      Path pagePath = this.pagePath;
      boolean isCorner = this.isCorner;
      PointF touch = this.touchPoint;
      PointF control1 = this.bezierControl1;
      double angle;
      float shadowX;
      float shadowY;
      if(isCorner) {
         angle = Math.atan2((double)(control1.y - touch.y), (double)(touch.x - control1.x));
      } else {
         angle = Math.atan2((double)(touch.y - control1.y), (double)(touch.x - control1.x));
      }

      angle = Math.PI / 4 - angle;
      double offsetX = Math.cos(angle) * 35.35D;
      double offsetY = Math.sin(angle) * 35.35D;
      shadowX = (float)((double)touch.x + offsetX);
      if(this.isCorner) {
         shadowY = (float)((double)touch.y + offsetY);
      } else {
         shadowY = (float)((double)touch.y - offsetY);
      }

      // The first shadow is the quadrilateral shadow point, touch, control1, start1, clipped to
      // outside pagePath.
      this.foldPath.reset();
      this.foldPath.moveTo(shadowX, shadowY);
      this.foldPath.lineTo(touch.x, touch.y);
      this.foldPath.lineTo(control1.x, control1.y);
      this.foldPath.lineTo(this.bezierStart1.x, this.bezierStart1.y);
      this.foldPath.close();
      int left;
      int right;
      GradientDrawable shadow;
      // A 25-wide strip beside control1, on the side chosen by isCorner, extends diagonal units
      // above it and is then rotated about control1 toward the touch.
      if(this.isCorner) {
         float controlX = control1.x;
         left = (int)controlX;
         right = (int)controlX + 25;
         shadow = this.backShadowA;
      } else {
         left = (int)(control1.x - 25.0F);
         right = (int)control1.x + 1;
         shadow = this.backShadowB;
      }

      canvas.save();

      try {
         canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
         canvas.clipPath(this.foldPath, Region.Op.INTERSECT);
      } catch (Exception e) {
         ;
      }

      angle = Math.atan2((double)(touch.x - control1.x), (double)(control1.y - touch.y));
      canvas.rotate((float)Math.toDegrees(angle), control1.x, control1.y);
      shadow.setBounds(left, (int)(control1.y - this.diagonal), right, (int)control1.y);
      shadow.draw(canvas);
      canvas.restore();
      // The second shadow repeats this along the edge from the touch to control2, reusing the same
      // shadow point.
      PointF control2 = this.bezierControl2;
      this.foldPath.reset();
      this.foldPath.moveTo(shadowX, shadowY);
      this.foldPath.lineTo(touch.x, touch.y);
      this.foldPath.lineTo(control2.x, control2.y);
      this.foldPath.lineTo(this.bezierStart2.x, this.bezierStart2.y);
      this.foldPath.close();
      canvas.save();

      try {
         canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
         canvas.clipPath(this.foldPath, Region.Op.INTERSECT);
      } catch (Exception e) {
         ;
      }

      int top;
      int bottom;
      GradientDrawable edgeShadow;
      if(this.isCorner) {
         float controlY = control2.y;
         top = (int)controlY;
         bottom = (int)(controlY + 25.0F);
         edgeShadow = this.edgeShadowTop;
      } else {
         float controlY = control2.y;
         top = (int)(controlY - 25.0F);
         bottom = (int)(controlY + 1.0F);
         edgeShadow = this.edgeShadowBottom;
      }

      angle = Math.atan2((double)(control2.y - touch.y), (double)(control2.x - touch.x));
      canvas.rotate((float)Math.toDegrees(angle), control2.x, control2.y);
      float controlY = control2.y;
      // The strip's x range depends on the distance from the origin to control2, with height
      // subtracted first when control2 is above the page. If that distance exceeds diagonal the
      // strip is shifted left by it; otherwise it spans diagonal units ending at control2.x.
      float edgeY = controlY < 0.0F ? controlY - (float)this.height : controlY;
      int distance = (int)Math.hypot((double)control2.x, (double)edgeY);
      if((float)distance > this.diagonal) {
         edgeShadow.setBounds((int)(control2.x - 25.0F) - distance, top, (int)(control2.x + this.diagonal) - distance, bottom);
      } else {
         edgeShadow.setBounds((int)(control2.x - this.diagonal), top, (int)control2.x, bottom);
      }

      edgeShadow.draw(canvas);
      canvas.restore();
   }

   public final void drawBackPage(Canvas canvas, Bitmap bitmap) {
      // The region start1, vertex1, vertex2, start2, corner, intersected with pagePath, is where
      // the underlying bitmap is drawn.
      this.foldPath.reset();
      this.foldPath.moveTo(this.bezierStart1.x, this.bezierStart1.y);
      Path path = this.foldPath;
      PointF point = this.bezierVertex1;
      path.lineTo(point.x, point.y);
      path = this.foldPath;
      point = this.bezierVertex2;
      path.lineTo(point.x, point.y);
      path = this.foldPath;
      point = this.bezierStart2;
      path.lineTo(point.x, point.y);
      this.foldPath.lineTo((float)this.cornerX, (float)this.cornerY);
      this.foldPath.close();
      // Example: corner (1080,1920), control1 (680,1920) and control2 (1080,1520) give atan2(-400,
      // -400), which is -135 degrees. drawFrontShadow reuses this value, so this method must run
      // before it.
      this.rotationDegrees = (float)Math.toDegrees(Math.atan2((double)(this.bezierControl1.x - (float)this.cornerX), (double)(this.bezierControl2.y - (float)this.cornerY)));
      int left;
      int right;
      GradientDrawable shadow;
      // The strip width is a quarter of curlLength, placed on the side of start1.x chosen by
      // isCorner.
      if(this.isCorner) {
         left = (int)this.bezierStart1.x;
         right = (int)(this.bezierStart1.x + this.curlLength / 4.0F);
         shadow = this.pageShadowB;
      } else {
         left = (int)(this.bezierStart1.x - this.curlLength / 4.0F);
         right = (int)this.bezierStart1.x;
         shadow = this.pageShadowA;
      }

      canvas.save();

      try {
         canvas.clipPath(this.pagePath);
         canvas.clipPath(this.foldPath, Region.Op.INTERSECT);
      } catch (Exception e) {
         ;
      }

      canvas.drawBitmap(bitmap, 0.0F, 0.0F, (Paint)null);
      canvas.rotate(this.rotationDegrees, this.bezierStart1.x, this.bezierStart1.y);
      shadow.setBounds(left, (int)this.bezierStart1.y, right, (int)(this.bezierStart1.y + this.diagonal));
      shadow.draw(canvas);
      canvas.restore();
   }
}
