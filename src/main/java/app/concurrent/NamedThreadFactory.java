/*
 * Wraps another ThreadFactory so that each thread it creates runs its task inside a catch-all. Any
 * throwable from the task is handed to the default UncaughtThrowableStrategy. Each thread is also
 * named from the factory's name and a per-factory counter.
 */
package app.concurrent;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 0, and getAndIncrement is atomic, so concurrent newThread calls get distinct
     * numbers.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final UncaughtThrowableStrategy config;
    public final ThreadFactory delegate;
    public final boolean daemon;
    public final String name;

    public NamedThreadFactory(
            ThreadFactory delegate, String name, boolean daemon) {
        this.config = ExecutorDefaults.defaultSettings;
        this.delegate = delegate;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // A throwable that escapes the task goes to config instead of killing the thread.
        Runnable guarded = () -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                config.handle(t);
            }
        };
        // The delegate creates the thread, so its other settings come from the delegate.
        Thread result = delegate.newThread(guarded);
        // For example, with name "source" the first thread is "glide-source-thread-0" and the
        // second is "glide-source-thread-1".
        result.setName("glide-" + name + "-thread-" + threadCounter.getAndIncrement());
        return result;
    }
}
