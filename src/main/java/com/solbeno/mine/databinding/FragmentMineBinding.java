/*
 * Inflates the profile layout and keeps its about, login, setting, user id and user name texts as
 * final fields. inflate finds the five ids in array order, and that order picks the constructor
 * slot for each view; getRoot returns the LinearLayout root.
 */
package com.solbeno.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.mine.R$id;
import com.solbeno.mine.R$layout;

public final class FragmentMineBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatTextView about;
    public final AppCompatTextView login;
    public final AppCompatTextView setting;
    public final AppCompatTextView userId;
    public final AppCompatTextView userName;

    public FragmentMineBinding(LinearLayout rootView, AppCompatTextView about, AppCompatTextView login,
                               AppCompatTextView setting, AppCompatTextView userId, AppCompatTextView userName) {
        this.rootView = rootView;
        this.about = about;
        this.login = login;
        this.setting = setting;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true the inflater returns parent, not the inflated layout, so the
        // searches and the root cast below then work on parent.
        View view = inflater.inflate(R$layout.fragment_mine, parent, attachToParent);
        // All five are cast to AppCompatTextView, so a wrong order here compiles and runs but
        // fills the wrong fields, e.g. swapping user_id and user_name shows each value in the
        // other's view.
        int[] ids = {R$id.about, R$id.login, R$id.setting, R$id.user_id, R$id.user_name};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // On the first id not found the loop ends and getResourceName gives its full name for
            // the message.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        return new FragmentMineBinding((LinearLayout) view, (AppCompatTextView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatTextView) views[4]);
    }
}
