package com.solbeno.util;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body that ToastUtilKt.showToast launches on the main thread: a short toast of the text.
 */
final class ShowToastBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String text;

    ShowToastBlock(String text, Continuation<? super Unit> completion) {
        this.text = text;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Toast.makeText(UtilInitialize.appContext, text, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
