/*
 * Drives a chain of route interceptors held in the shared RouteWarehouse.interceptors list, one
 * callback per step, all sharing one latch. Continuing counts the latch down once and hands the
 * postcard to the next interceptor with a fresh callback. Interrupting stores the reason on the
 * postcard and drains the latch to zero, releasing the waiting side at once.
 */
package app.route.interceptor;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import com.alibaba.android.arouter.thread.CancelableCountDownLatch;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public final class InterceptorChainCallback implements InterceptorCallback {
    public final CancelableCountDownLatch latch;
    public final int index;
    public final Postcard postcard;

    public InterceptorChainCallback(int index, Postcard postcard, CancelableCountDownLatch latch) {
        this.latch = latch;
        this.index = index;
        this.postcard = postcard;
    }

    @Override // com.alibaba.android.arouter.facade.callback.InterceptorCallback
    public final void onContinue(Postcard postcard) {
        CancelableCountDownLatch interceptorLatch = this.latch;
        interceptorLatch.countDown();
        int i = index + 1;
        ArrayList arrayList = RouteWarehouse.interceptors;
        // Hand the postcard to the next interceptor in the chain, if any
        if (i < arrayList.size()) {
            ((IInterceptor) arrayList.get(i)).process(postcard, new InterceptorChainCallback(i, postcard, interceptorLatch));
        }
    }

    @Override // com.alibaba.android.arouter.facade.callback.InterceptorCallback
    public final void onInterrupt(Throwable th) {
        // A null throwable becomes a HandlerException object on the tag; otherwise the tag is the
        // message string, which may itself be null.
        Object message = th == null ? new HandlerException("No message.") : th.getMessage();
        postcard.setTag(message);
        // Release the latch completely so the waiting caller continues
        while (true) {
            CountDownLatch countDownLatch = latch;
            if (countDownLatch.getCount() <= 0) {
                return;
            } else {
                countDownLatch.countDown();
            }
        }
    }
}
