/*
 * Carries the about screen's container, app name and version texts, back image and service/privacy
 * text as final fields. getRoot returns the ConstraintLayout given as rootView.
 */
package com.solbeno.mine.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** AboutActivity looks its views up itself and hands them in. */
public final class ActivityAboutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView appName;
    public final AppCompatTextView appVersion;
    public final AppCompatImageView backId;
    public final AppCompatTextView servicePrivacy;

    /**
     * appName, appVersion and servicePrivacy share one type, so passing them in another order
     * compiles and only shows as text in the wrong place.
     */
    public ActivityAboutBinding(ConstraintLayout rootView, AppCompatTextView appName, AppCompatTextView appVersion,
                                AppCompatImageView backId, AppCompatTextView servicePrivacy) {
        this.rootView = rootView;
        this.appName = appName;
        this.appVersion = appVersion;
        this.backId = backId;
        this.servicePrivacy = servicePrivacy;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
