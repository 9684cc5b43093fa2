/*
 * Extends NestedScrollView to detect an upward pull made once the content is at its bottom. Each
 * touch records the finger's Y, and a move upward while the bottom is reached marks the gesture as
 * pulling up. On release or cancel, the scrollBottom action runs. Detection happens only while
 * enAbleScroll is true, and every event still reaches the normal scrolling code.
 */
package com.solbeno.bookdetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import app.functions.Action;

public final class CustomScrollView extends NestedScrollView {
    public Action scrollBottom;
    public float lastY = -10.0f;
    public boolean pullUp;
    public boolean enAbleScroll;
    public final boolean getEnAbleScroll() {
        return this.enAbleScroll;
    }

    public final void setEnAbleScroll(boolean enAbleScroll) {
        this.enAbleScroll = enAbleScroll;
    }

    public final Action getScrollBottom() {
        return this.scrollBottom;
    }

    public final void setScrollBottom(Action scrollBottom) {
        this.scrollBottom = scrollBottom;
    }

    @Override
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pullUp = false;
                this.lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The action runs only when all of these hold as the gesture ends: the last
                // tracked move went upward, the content is still at its bottom, detection is on
                // and an action is set.
                if (this.getCheckScrollOnTouch() && this.pullUp && this.enAbleScroll && this.scrollBottom != null) {
                    this.scrollBottom.invoke();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.enAbleScroll) {
                    // Track whether the finger is moving up while the content is at its bottom.
                    if (this.getCheckScrollOnTouch()) {
                        if (ev.getY() < this.lastY) {
                            this.pullUp = true;
                        } else if (ev.getY() >= this.lastY) {
                            this.pullUp = false;
                        }
                    }

                    // lastY is updated even when the content is not at the bottom, so the first
                    // upward move after reaching it is compared with the previous event, not with
                    // the gesture's start.
                    this.lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (this.getCheckScrollOnTouch() && this.pullUp && this.enAbleScroll && this.scrollBottom != null) {
                    this.scrollBottom.invoke();
                }
        }

        // Every event is passed on, so the view keeps scrolling normally whether or not the action
        // ran.
        return super.onTouchEvent(ev);
    }

    // True when the content fits in the view or is scrolled to its bottom.
    private boolean getCheckScrollOnTouch() {
        // Example: a 2000 px child in an 800 px view at scrollY 1200 gives 1200 + 800 = 2000,
        // which counts as the bottom; a 500 px child in the same view passes the first test at any
        // scroll.
        return this.getChildViewH() <= this.getViewH() || this.getScrollY() + this.getViewH() >= this.getChildViewH();
    }

    private int getChildViewH() {
        // Only the first child is measured; with no child the height is 0, so the fits-in-view
        // test holds.
        return this.getChildCount() <= 0 ? 0 : this.getChildAt(0).getMeasuredHeight();
    }

    private int getViewH() {
        return this.getMeasuredHeight();
    }

    public CustomScrollView(Context context) {
        this(context, null, 6, 0);
    }

    // Applies the default arguments selected by the mask bits.
    public CustomScrollView(Context context, AttributeSet attrs, int defaultsMask, int marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
