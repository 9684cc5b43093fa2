package com.solbeno.util;

import app.route.interceptor.CoroutineBuildersKt;

import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class ToastUtilKt {
    public static final void showToast(String str) {
        // Launches on a scope built from the main dispatcher. The call returns without waiting for the toast.
        CoroutineBuildersKt.launch(CoroutineBuildersKt.CoroutineScope(MainDispatcherLoader.dispatcher), null, null, new ShowToastBlock(str, null), 3);
    }
}
