/*
 * Draws a bitmap that grows from startRect toward the view's top-left corner while turning about
 * its vertical axis up to 180 degrees. Callers set bitmap and startRect, then call
 * prepareAnimation to compute the start and fit scales and show the view. They then call
 * startAnimation, which runs a one-second animator from 0 to 1 and passes each update to a
 * BookOpenAnimationListener built on this view. onDraw places every frame from the current
 * progress value. The view consumes all touches, so they do not reach views beneath it while it is
 * shown.
 */
package com.solbeno.bookshelf.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import ui.animation.BookOpenAnimationListener;

public final class BookOpenAnimationView extends View {
    public static final int IDLE_STATE;
    public float startScaleX;
    public float startScaleY;
    public float fitScaleX;
    public float fitScaleY;
    public Rect startRect;
    public Rect endRect;
    public Bitmap bitmap;
    public final Matrix matrix;
    public final Camera camera;
    public boolean opening;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public float progress;

    static {
        IDLE_STATE = 0;
    }

    public final void prepareAnimation() {
        Bitmap bm = this.bitmap;
        if (bm == null) {
            return;
        }
        // Example: a startRect 200 px wide and a bitmap 400 px wide give startScaleX 0.5, so at
        // progress 0 the bitmap exactly covers startRect.
        this.startScaleX = (float) this.startRect.width() / (float) bm.getWidth();
        this.startScaleY = (float) this.startRect.height() / (float) bm.getHeight();
        this.updateFitScale();
        this.setVisibility(View.VISIBLE);
    }

    // Scales the bitmap so that it fills the view, short side to width and long side to height.
    public final void updateFitScale() {
        if (this.bitmap == null) {
            return;
        }
        Bitmap bmp = this.bitmap;
        // Example: in a 1080x1920 view a 540x960 bitmap gets fitScaleX 1080/540 = 2 and fitScaleY
        // 1920/960 = 2.
        this.fitScaleX = (float) (this.getWidth() > this.getHeight() ? this.getHeight() : this.getWidth()) / (float) bmp.getWidth();
        this.fitScaleY = (float) (this.getWidth() > this.getHeight() ? this.getWidth() : this.getHeight()) / (float) bmp.getHeight();
    }


    public final void startAnimation(Animator.AnimatorListener l) {
        ValueAnimator va = ValueAnimator.ofFloat(new float[]{0, 1});
        // The caller's listener receives the animator's start and end events, while the update
        // listener gets each frame's value.
        va.setDuration(1000L);
        va.addListener(l);
        va.addUpdateListener(new BookOpenAnimationListener(this));
        va.start();
    }


    @Override
    public final void onDraw(Canvas c) {
        Bitmap bmp = this.bitmap;
        if (bmp != null) {
            // A zero fit scale, as when prepareAnimation ran before layout sized the view, is
            // computed again here.
            if (this.fitScaleX == 0.0F || this.fitScaleY == 0.0F) {
                this.updateFitScale();
            }

            c.save();
            // The offset falls linearly from startRect's top-left corner to 0: with left 300,
            // progress 0.5 puts the bitmap at x 150.
            c.translate((float) this.startRect.left - this.progress * (float) this.startRect.left,
                    (float) this.startRect.top - this.progress * (float) this.startRect.top);
            // The scale is interpolated linearly: startScaleX 0.5 and fitScaleX 2 give 1.25 at
            // progress 0.5.
            c.scale(this.startScaleX + (this.fitScaleX - this.startScaleX) * this.progress,
                    this.startScaleY + (this.fitScaleY - this.startScaleY) * this.progress);
            Camera cam = this.camera;
            cam.save();
            // The rotation reaches -180 degrees at progress 1, and since the x pivot stays at 0
            // the bitmap turns about its left edge.
            cam.rotateY(-180.0F * this.progress);
            Matrix mat = this.matrix;
            cam.getMatrix(mat);
            // Shifting by half the bitmap's height (the matrix works in bitmap pixels) before and
            // after centres the camera's perspective vertically on the bitmap.
            mat.preTranslate(0.0F, -((float) bmp.getHeight() / 2.0F));
            mat.postTranslate(0.0F, (float) bmp.getHeight() / 2.0F);
            // endRect is filled first so the background sits behind the bitmap; it is drawn under
            // the same translate and scale.
            c.drawRect(this.endRect, this.backgroundPaint);
            c.drawBitmap(bmp, mat, this.bitmapPaint);
            // Camera and canvas are restored in reverse order of their saves, so the next frame
            // starts untransformed.
            cam.restore();
            c.restore();
            super.onDraw(c);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public BookOpenAnimationView(Context ctx) {
        super(ctx, null);
        this.startRect = new Rect(0, 0, 0, 0);
        this.endRect = new Rect(0, 0, 0, 0);
        this.matrix = new Matrix();
        this.camera = new Camera();
        this.opening = true;
        this.backgroundPaint = new Paint();
        this.bitmapPaint = new Paint();
    }

    // Applies the default arguments selected by the mask bits.
    public BookOpenAnimationView(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public BookOpenAnimationView(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear, so attrs is kept and the default style is 0.
        this(context, attrs, 4, 0);
    }

    public BookOpenAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.startRect = new Rect(0, 0, 0, 0);
        this.endRect = new Rect(0, 0, 0, 0);
        this.matrix = new Matrix();
        this.camera = new Camera();
        this.opening = true;
        this.backgroundPaint = new Paint();
        this.bitmapPaint = new Paint();
    }

}
