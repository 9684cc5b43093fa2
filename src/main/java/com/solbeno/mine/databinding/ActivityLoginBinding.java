package com.solbeno.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for the login activity layout; it holds no views.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
