/*
 * An empty FrameLayout subclass; the shorter constructors pass null attributes and a default style
 * of 0 to the three-argument one.
 */
package com.solbeno.browser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class BookView extends FrameLayout {

    /**
     * 构造器
     */
    public BookView(Context context){
        this(context, null);
    }

    public BookView(Context context, AttributeSet attrs){
        // 不需要Style
        this(context, attrs, 0);
    }

    public BookView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

    }
}
