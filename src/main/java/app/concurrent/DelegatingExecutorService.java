/*
 * Wraps a ThreadPoolExecutor and forwards every ExecutorService call to it unchanged, returning
 * its results and letting its exceptions pass through. The wrapper holds no task state of its own,
 * so submitting, shutting down or awaiting through it has the same effect as calling the pool
 * directly.
 */
package app.concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Ten seconds converted to milliseconds, so 10000.
     */
    public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Static, so one value is shared by all instances; volatile makes a write from one thread
     * visible to reads on other threads.
     */
    public static volatile int activeCount;
    /**
     * Public and final, so callers can reach the pool directly but cannot swap it for another.
     */
    public final ExecutorService delegate;

    /**
     * Accepts only a ThreadPoolExecutor, although the field is typed as the ExecutorService
     * interface.
     */
    public DelegatingExecutorService(ThreadPoolExecutor delegate) {
        this.delegate = delegate;
    }

    @Override
    public List invokeAll(
            Collection collection) throws InterruptedException {
        return delegate.invokeAll(collection);
    }

    @Override
    public List invokeAll(
            Collection collection, long timeout, TimeUnit unit
    ) throws InterruptedException {
        return delegate.invokeAll(collection, timeout, unit);
    }

    @Override
    public Object invokeAny(Collection collection)
            throws InterruptedException, ExecutionException {
        return delegate.invokeAny(collection);
    }

    @Override
    public Object invokeAny(Collection collection, long timeout,
                           TimeUnit unit
    ) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(collection, timeout, unit);
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public Future submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    @Override
    public Future submit(Runnable runnable, Object result) {
        return delegate.submit(runnable, result);
    }

    @Override
    public Future submit(Callable callable) {
        return delegate.submit(callable);
    }

    @Override
    public String toString() {
        // Shows the pool's own description, including its state, instead of the wrapper's
        // identity.
        return delegate.toString();
    }
}
