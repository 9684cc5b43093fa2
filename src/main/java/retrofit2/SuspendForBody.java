package retrofit2;

import kotlin.coroutines.Continuation;

import okhttp3.Call.Factory;

/**
 * Always suspends on the adapted call. Unlike SuspendForResponse, it has no mode that returns the call itself.
 */
public final class SuspendForBody extends HttpServiceMethod {
    public final CallAdapter callAdapter;

    public SuspendForBody(RequestFactory requestFactory, Factory callFactory, Converter responseConverter, CallAdapter callAdapter) {
        super(requestFactory, callFactory, responseConverter);
        this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(Call request, Object[] args) {
        Call call = (Call) this.callAdapter.adapt(request);
        // The continuation must be the last argument. An empty array fails here, outside the try.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            // The handler is registered before enqueue, so early cancellation is not lost.
            // This returns COROUTINE_SUSPENDED while the call is still pending.
            return KotlinExtensions.await(call, continuation);
        } catch (Exception exception) {
            return KotlinExtensions.suspendAndThrow(exception, continuation);
        }
    }
}
