/*
 * A ViewBinding implementation with no view fields, whose getRoot returns null.
 */
package com.solbeno.browser.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityBrowserBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
