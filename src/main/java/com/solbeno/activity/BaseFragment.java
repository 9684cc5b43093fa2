package com.solbeno.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import statusbar.StatusBarHelper;

import handler.MessageCallback;

/**
 * Back goes to the activity unless a subclass overrides onBackPressed and handles it.
 */
public class BaseFragment extends Fragment {

    public static final int DEFAULT_FRAGMENT_STATE = 0;


    public final Handler uiHandler = new Handler(Looper.getMainLooper(), new MessageCallback(this, 1));

    public boolean onBackPressed() {
        return false;
    }

    public final void setStatusBarColor(int color) {
        // requireActivity throws if the fragment is not attached.
        StatusBarHelper.setStatusBarColor(requireActivity(), color);
    }


}
