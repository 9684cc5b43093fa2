package com.solbeno.mine.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for the mine activity layout; it holds no views.
 */
public final class ActivityMineBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
