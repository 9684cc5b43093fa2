package retrofit2;

import kotlin.coroutines.Continuation;

import okhttp3.Call.Factory;

/**
 * Always suspends on the adapted call. Unlike a_2, it has no mode that returns the call itself.
 */
public final class b extends HttpServiceMethod {
    public final CallAdapter call;

    public b(RequestFactory retrofitBuilder, Factory method, Converter converter, CallAdapter serializing) {
        super(retrofitBuilder, method, converter);
        this.call = serializing;
    }

    @Override
    public final Object adapt(Call request, Object[] args) {
        Call call = (Call) this.call.adapt(request);
        // The continuation must be the last argument. An empty array fails here, outside the try.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            // The handler is registered before enqueue, so early cancellation is not lost.
            // This returns COROUTINE_SUSPENDED while the call is still pending.
            Object result = KotlinExtensions.await(call, continuation);
            return result;
        } catch (Exception exception) {
            return KotlinExtensions.suspendAndThrow(exception, continuation);
        }
    }
}
