/*
 * Inflates the fragment_browser layout and pairs its root ConstraintLayout with the BrowserView
 * found under the browser id. Both are kept as final fields, and inflate is the entry point.
 */
package com.solbeno.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.browser.R;
import com.solbeno.browser.render.BrowserView;

public final class FragmentBrowserBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final BrowserView browser;

    public FragmentBrowserBinding(ConstraintLayout rootLayout, BrowserView browser) {
        this.rootLayout = rootLayout;
        this.browser = browser;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static FragmentBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_browser, parent, attachToParent);
        BrowserView browser = ViewBindings.findChildViewById(root, R.id.browser);
        // A missing view raises a NullPointerException that names the resource, rather than
        // leaving browser null for later callers.
        if (browser == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.browser)));
        }
        // When attachToParent is true, LayoutInflater returns parent rather than the inflated
        // view, so the cast applies to parent.
        return new FragmentBrowserBinding((ConstraintLayout) root, browser);
    }
}
