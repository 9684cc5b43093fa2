/*
 * Inflates the main layout and binds its BottomNavigationView and the FrameLayout cover into final
 * fields. inflate passes no parent, and bind looks each view up only after the one before was
 * found, keeping the last id tried so a failure names the first view missing.
 */
package com.solbeno.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solbeno.start.R$id;
import com.solbeno.start.R$layout;

/** Typed references to the views of activity_main: the tabs' navigation and the cover over it. */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout navigationCover;

    public ActivityMainBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation, FrameLayout navigationCover) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.navigationCover = navigationCover;
    }

    /**
     * Returning ConstraintLayout spares callers a cast from View.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's root layout_ attributes are not turned into layout params,
        // and the view comes back detached.
        return bind(inflater.inflate(R$layout.activity_main, null, false));
    }

    /**
     * Works on any already inflated view whose top is a ConstraintLayout containing both ids;
     * another root type fails the cast below.
     */
    public static ActivityMainBinding bind(View view) {
        int id = R$id.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
        if (bottomNavigation != null) {
            id = R$id.navigation_cover;
            FrameLayout navigationCover = ViewBindings.findChildViewById(view, id);
            if (navigationCover != null) {
                return new ActivityMainBinding((ConstraintLayout) view, bottomNavigation, navigationCover);
            }
        }
        // If bottom_navigation is missing, id still holds it and navigation_cover is never
        // searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
