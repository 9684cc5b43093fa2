/*
 * Implements ViewBinding with only getRoot and keeps no references to any inflated views.
 */
package com.solbeno.bookshelf.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewTabTextviewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
