package com.solbeno.bookdetail.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ConfigJumpProgressDialog does not use this type. It looks up the dialog's views itself.
 */
public final class DialogDetailJumpProgressBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
