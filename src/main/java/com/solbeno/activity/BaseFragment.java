package com.solbeno.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.route.interceptor.CoroutineBuildersKt;

import handler.MessageCallback;

/**
 * Lazy loading is off unless a subclass overrides isLazyLoadEnabled.
 */
public class BaseFragment extends Fragment {

    public static final int DEFAULT_FRAGMENT_STATE = 0;


    public final Handler uiHandler = new Handler(Looper.getMainLooper(), new MessageCallback(this, 1));

    public boolean isLazyLoadEnabled() {
        return false;
    }

    /** Every caller passes a colour: it becomes the activity's status-bar colour. */
    public final void showToast(int color) {
        // requireActivity throws if the fragment is not attached.
        CoroutineBuildersKt.showToast(requireActivity(), color);
    }


}
