/*
 * Implements ViewBinding for one bookstore layout, with no view fields and getRoot as its only
 * method.
 */
package com.solbeno.bookstore.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewBookStoreListItemBinding implements ViewBinding {

    @Override
    public View getRoot() {
        return null;
    }
}
