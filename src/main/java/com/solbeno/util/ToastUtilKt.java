package com.solbeno.util;

import app.route.interceptor.CoroutineBuildersKt;

import kotlinx.coroutines.internal.n_2;
import kotlinx.coroutines.scheduling.d_2;

import runtime.CoroutineDispatchers;

public abstract class ToastUtilKt {
    public static final void showToast(String str) {
        d_2 defaultScheduler = CoroutineDispatchers.defaultScheduler;
        // Launches on a scope built from n_2.a. The call returns without waiting for the toast.
        CoroutineBuildersKt.launch(CoroutineBuildersKt.CoroutineScope(n_2.a), null, null, new ToastUtil$showToast$1(str, null), 3);
    }
}
