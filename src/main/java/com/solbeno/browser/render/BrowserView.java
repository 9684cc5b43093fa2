/*
 * Shows one reading page and turns it on touch: the engine draws pages into the two bitmaps, and a
 * PageAnimation chosen by the turn mode paints the transition between them. A gesture runs
 * ACTION_DOWN, then ACTION_MOVE past the touch slop to start a turn, then ACTION_UP to let the
 * Scroller carry it to its end. A gesture that never moves is treated as a tap and handled by
 * screen region. Whether a turn happens at all is the engine's answer through touchActionListener.
 * No drawing or touch handling happens until onSizeChanged has created the bitmaps.
 */
package com.solbeno.browser.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.solbeno.browser.render.animation.AnimationProvider.Direction;

import app.reader.theme.PageNavigator;
import app.reader.theme.ReaderStyle;
import app.render.pagecurl.PageAnimation;
import app.render.pagecurl.PageCurlAnimation;
import app.render.pagecurl.SlideAnimation;
import widget.BrowserViewBase;

/**
 * The reader's page: the bitmap of the page going out (curPageBitmap) and of the page coming in
 * or at rest (nextPageBitmap). A tap in the middle third opens the menu, on the back arrow leaves,
 * at the sides turns a page; a swipe turns with the chosen animation.
 */
public final class BrowserView extends BrowserViewBase {
    /**
     * These are 0 until the first non-empty onSizeChanged. While either is 0, setTurnPageMode
     * stores the mode but builds no animation.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Both bitmaps are created again at the view's size on each size change, replacing the earlier
     * pair, and are passed to each new animation.
     */
    public Bitmap curPageBitmap;
    private Bitmap nextPageBitmap;
    /**
     * Mode 1 builds a PageCurlAnimation and mode 3 a SlideAnimation. Any other value leaves
     * animation null, so pages switch with no transition.
     */
    private int turnPageMode = 1;
    private PageAnimation animation;
    private final Scroller scroller;
    private final PageNavigator navigator = new PageNavigator(this);
    /**
     * This is how far a finger must travel horizontally before the gesture counts as a swipe
     * rather than a tap.
     */
    private final int touchSlop;
    /** Pages turned, counted by the navigator as each turn ends. */
    private int currentPage;
    /**
     * These record where the current gesture began. They are the swipe's start point and the
     * reference for both its direction and the call-off test on release.
     */
    private float downX;
    private float downY;
    /**
     * This becomes true once the gesture passes the slop and stays true until the next
     * ACTION_DOWN, so a turn starts at most once per gesture.
     */
    private boolean moved;
    /**
     * This is true only when the engine accepted the turn. While it is false, later moves and the
     * release leave the animation alone.
     */
    private boolean turning;
    /**
     * onDraw uses it to choose between drawAnimation and drawStatic. It is set during a drag or a
     * scroll and cleared by computeScroll once the Scroller is done.
     */
    private boolean animating;
    /**
     * This is the direction of the latest turn, read again on release to decide whether the finger
     * swiped back.
     */
    private Direction direction = Direction.none;

    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Bitmap getNextPageBitmap() {
        return nextPageBitmap;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** The turn has ended; one that was called off gives the engine back its page. */
    public void setCurrentPage(int page) {
        currentPage = page;
        // showingNext is still set here only when the release call set it, because the finger
        // ended back past its start. It is cleared, and the engine is told to restore the page the
        // turn began from.
        if (animation != null && animation.showingNext) {
            animation.setShowingNext(false);
            if (touchActionListener != null) {
                touchActionListener.onTurnCancel();
            }
        }
    }

    @Override
    public void setTurnPageMode(int mode) {
        turnPageMode = mode;
        // Before the size is known only the mode is kept; onSizeChanged calls this method again
        // with it.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // A fresh animation is built on each call, since its constructor takes the current bitmaps
        // and size.
        if (mode == 1) {
            animation = new PageCurlAnimation(curPageBitmap, nextPageBitmap, viewWidth, viewHeight);
        } else if (mode == 3) {
            animation = new SlideAnimation(curPageBitmap, nextPageBitmap, viewWidth, viewHeight);
        } else {
            animation = null;
        }
        // Clearing this makes onDraw show the new animation, or the bare bitmap, at rest.
        animating = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size is ignored, keeping the previous bitmaps and dimensions.
        if (w <= 0 || h <= 0) {
            return;
        }
        viewWidth = w;
        viewHeight = h;
        // ARGB_8888 takes 4 bytes per pixel. At 1080×2340 that is 2,527,200 pixels, or about 10 MB
        // per bitmap and 20 MB for the pair.
        curPageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        nextPageBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The animation is rebuilt after the bitmaps so it is constructed with the new pair and
        // size, not the previous ones.
        setTurnPageMode(turnPageMode);
        // The listener runs last, so it sees the new bitmaps and dimensions.
        if (sizeChange != null) {
            sizeChange.invoke();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (nextPageBitmap == null) {
            return;
        }
        // With no animation, nextPageBitmap is simply the page shown.
        if (animation == null) {
            canvas.drawBitmap(nextPageBitmap, 0f, 0f, null);
        } else if (animating) {
            animation.drawAnimation(canvas);
        } else {
            animation.drawStatic(canvas);
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame passes its position to the animation and requests
        // another frame. Once it is finished, a final redraw with animating false switches onDraw
        // to drawStatic.
        if (animation != null && scroller.computeScrollOffset()) {
            animation.onMoveAdjust(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else if (animating) {
            animating = false;
            postInvalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even when they are ignored, so the view keeps receiving the rest of
        // the gesture.
        if (touchActionListener == null || nextPageBitmap == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a running turn scroll where it is.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                downY = y;
                moved = false;
                turning = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance counts. With downX 500 and a slop of 16, x 480 gives 20
                // > 16 and a leftward move, so the turn goes next, while x 520 goes to pre. The
                // turn starts from the down point, not from x.
                if (!moved && Math.abs(x - downX) > touchSlop) {
                    moved = true;
                    startTurn(x < downX ? Direction.next : Direction.pre, downX, downY);
                }
                if (turning && animation != null) {
                    animation.onMoveAdjust(x, y);
                    animating = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL takes the same path as ACTION_UP here. A moved gesture whose turn
                // the engine refused ends with nothing done.
                if (!moved) {
                    onTap(x, y);
                } else if (turning && animation != null) {
                    // Swiping back past the start calls the turn off.
                    animation.setShowingNext(direction == Direction.next ? x > downX : x < downX);
                    finishTurn();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void onTap(float x, float y) {
        EngineActionListener listener = touchActionListener;
        ReaderStyle style = listener.engine.layoutConfig;
        // the back arrow sits at the start of the title bar
        if (y < style.offsetY + style.titleBarHeight && x < style.marginRight + style.iconSize * 2) {
            listener.onBackClick();
            return;
        }
        // Checked after the back arrow, so that corner wins. With a width of 1080, a tap at 360 <
        // x < 720 opens the menu, x ≥ 720 turns next, and x ≤ 360 turns back.
        if (x > viewWidth / 3f && x < viewWidth * 2 / 3f) {
            listener.onCenterClick();
            return;
        }
        startTurn(x >= viewWidth * 2 / 3f ? Direction.next : Direction.pre, x, y);
        // A tap turn clears showingNext and places the touch point at the tap, so the scroll
        // always carries the page on to completion from there.
        if (turning && animation != null) {
            animation.setShowingNext(false);
            animation.onMoveAdjust(x, y);
            finishTurn();
        }
    }

    /** Asks the engine for the page; with it drawn, the animation starts from x, y. */
    private void startTurn(Direction direction, float x, float y) {
        this.direction = direction;
        // The engine returns false when there is no page to show, and then no animation state is
        // set up. The invalidate below still redraws whatever the engine drew.
        turning = direction == Direction.next ? touchActionListener.onNextPage() : touchActionListener.onPrevPage();
        if (turning && animation != null) {
            animation.setTouchPoint(x, y);
            animation.setDirection(direction);
            animation.setShowingNext(false);
        }
        invalidate();
    }

    private void finishTurn() {
        // Callers check that animation is non-null before calling this. computeScroll then drives
        // the frames until the Scroller finishes.
        animating = true;
        animation.startScrollAnimation(scroller, navigator);
        postInvalidate();
    }
}
