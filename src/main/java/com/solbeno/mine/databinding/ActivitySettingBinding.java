/*
 * Inflates the settings layout and collects its back image and four text entries into final
 * fields. inflate finds every id in one loop, and each id's position in the ids array decides
 * which constructor argument its view becomes; getRoot returns the LinearLayout root.
 */
package com.solbeno.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.mine.R$id;
import com.solbeno.mine.R$layout;

public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView backId;
    public final AppCompatTextView exit;
    public final AppCompatTextView privacy;
    public final AppCompatTextView unregister;
    public final AppCompatTextView userService;

    public ActivitySettingBinding(LinearLayout rootView, AppCompatImageView backId, AppCompatTextView exit,
                                  AppCompatTextView privacy, AppCompatTextView unregister, AppCompatTextView userService) {
        this.rootView = rootView;
        this.backId = backId;
        this.exit = exit;
        this.privacy = privacy;
        this.unregister = unregister;
        this.userService = userService;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the view comes back detached, and the layout root's own
        // layout_ attributes are not turned into layout params.
        View view = inflater.inflate(R$layout.activity_setting, null, false);
        // Order matters: index 0 is back_id, then exit, privacy, unregister and user_service,
        // matching the casts below. Moving one entry without moving its cast fails with
        // ClassCastException or hands a view to the wrong field.
        int[] ids = {R$id.back_id, R$id.exit, R$id.privacy, R$id.unregister, R$id.user_service};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The loop stops at the first id that is not found; if unregister is absent, the
            // message names it and user_service is never searched.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The cast of the root needs the inflated layout's top view to be a LinearLayout.
        return new ActivitySettingBinding((LinearLayout) view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4]);
    }
}
