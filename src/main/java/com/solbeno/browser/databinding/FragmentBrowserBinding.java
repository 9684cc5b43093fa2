package com.solbeno.browser.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.browser.render.BrowserView;

/**
 * Holds views the caller already found. The constructor does no lookup or null checks, so getRoot
 * returns exactly the rootLayout passed in.
 */
public final class FragmentBrowserBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final BrowserView browserView;

    public FragmentBrowserBinding(ConstraintLayout rootLayout, BrowserView browserView) {
        this.rootLayout = rootLayout;
        this.browserView = browserView;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
