package retrofit2;

import network.Call;
import network.CallAdapter;
import network.CallAdapterBase;
import network.Callback2;
import network.Request2;
import network.ResponseConverter;
import network.RetrofitBuilder;

import app.http.Method;
import common.IntrinsicsKt;
import continuation.Continuation;
import runtime.CancellableContinuation;

/**
 * Always suspends on the adapted call. Unlike a_2, it has no mode that returns the call itself.
 */
public final class b extends CallAdapterBase {
    public final CallAdapter call;

    public b(RetrofitBuilder retrofitBuilder, Method method, ResponseConverter converter, CallAdapter serializing) {
        super(retrofitBuilder, method, converter);
        this.call = serializing;
    }

    @Override
    public final Object adapt(Request2 request, Object[] args) {
        Call call = (Call) this.call.adapt(request);
        // The continuation must be the last argument. An empty array fails here, outside the try.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            CancellableContinuation cancellableContinuation = new CancellableContinuation(1, IntrinsicsKt.intercepted(continuation));
            // The handler is registered before enqueue, so early cancellation is not lost.
            cancellableContinuation.invokeOnCancellation(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call));
            call.enqueue(new Callback2(cancellableContinuation, 0));
            // This returns COROUTINE_SUSPENDED while the call is still pending.
            Object result = cancellableContinuation.getResult();
            return result;
        } catch (Exception exception) {
            return c_2.a(exception, continuation);
        }
    }
}
