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

    public final void showToast(int resId) {
        // requireActivity throws if the fragment is not attached.
        CoroutineBuildersKt.showToast(requireActivity(), resId);
    }


}
