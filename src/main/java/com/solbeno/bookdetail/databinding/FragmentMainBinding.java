/*
 * View binding type for the book detail main fragment layout, declaring only getRoot.
 */
package com.solbeno.bookdetail.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentMainBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
