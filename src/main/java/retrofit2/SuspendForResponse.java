/*
 * Adapts a Retrofit call for a service method, either returning the adapted call or suspending a
 * Kotlin coroutine until the full Response is ready. Both paths pass the call through the call
 * adapter first.
 */
package retrofit2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okhttp3.Call.Factory;

public final class SuspendForResponse extends HttpServiceMethod {
    public final int mode;
    public final CallAdapter callAdapter;

    public SuspendForResponse(RequestFactory requestFactory, Factory callFactory, Converter responseConverter, CallAdapter callAdapter, int mode) {
        super(requestFactory, callFactory, responseConverter);
        this.mode = mode;
        this.callAdapter = callAdapter;
    }

    // Mode 0 returns the adapted call; any other mode suspends until the response arrives.
    @Override
    public final Object adapt(Call request, Object[] args) {
        switch (this.mode) {
            default: {
                Call call = (Call) this.callAdapter.adapt(request);
                // A suspend function receives its continuation as its final argument.
                Continuation continuation = (Continuation) args[args.length - 1];
                Object result;
                try {
                    result = KotlinExtensions.awaitResponse(call, continuation);
                    // A value other than COROUTINE_SUSPENDED means the response was already
                    // available and goes straight back; otherwise the marker is returned and the
                    // coroutine resumes later.
                    if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                } catch (Exception exception) {
                    // Exceptions thrown while starting the call are delivered through the
                    // continuation instead of escaping from adapt.
                    result = KotlinExtensions.suspendAndThrow(exception, continuation);
                }
                return result;
            }
            case 0: {
                return this.callAdapter.adapt(request);
            }
        }
    }
}
