/*
 * Implements ViewBinding with no stored views; its getRoot always returns null to callers.
 */
package com.solbeno.browser.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DialogAddBookToShelfBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
