package retrofit2;

import network.Call;
import network.CallAdapter;
import network.CallAdapterBase;
import network.Callback2;
import network.Request2;
import network.ResponseConverter;
import network.RetrofitBuilder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.http.Method;
import common.IntrinsicsKt;
import continuation.Continuation;
import runtime.CancellableContinuation;

/**
 * Adapts calls for suspending service methods. Mode 0 gives back the adapted call unchanged; every
 * other mode suspends the caller on it.
 */
public final class a_2 extends CallAdapterBase {
    public final int mode;
    public final CallAdapter call;

    public a_2(RetrofitBuilder this$0, Method method, ResponseConverter converter, CallAdapter parsing, int i) {
        super(this$0, method, converter);
        this.mode = i;
        this.call = parsing;
    }

    // Mode 0 returns the adapted call; any other mode suspends until the response arrives.
    @Override
    public final Object adapt(Request2 request, Object[] args) {
        switch (this.mode) {
            default: {
                Call call = (Call) this.call.adapt(request);
                // The continuation is expected as the last argument. An empty array throws
                // ArrayIndexOutOfBoundsException here, before the try.
                Continuation continuation = (Continuation) args[args.length - 1];
                Object result;
                try {
                    CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
                    // The cancellation handler is registered before enqueue, so a cancel that
                    // comes while the request is in flight still reaches it.
                    cancellableContinuation.invokeOnCancellation(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call));
                    call.enqueue(new Callback2(cancellableContinuation, 2));
                    result = cancellableContinuation.getResult();
                    // Both branches return the same value. COROUTINE_SUSPENDED tells the caller
                    // the answer will arrive through the continuation.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                } catch (Exception exception) {
                    result = c_2.a(exception, continuation);
                }
                return result;
            }
            case 0: {
                return this.call.adapt(request);
            }
        }
    }
}
