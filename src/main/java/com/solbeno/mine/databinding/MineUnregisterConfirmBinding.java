package com.solbeno.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for the unregister confirm layout; it holds no views.
 */
public final class MineUnregisterConfirmBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
