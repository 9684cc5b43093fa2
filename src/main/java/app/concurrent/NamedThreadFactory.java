package app.concurrent;

import android.support.v4.media.j_2;

import l.a_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads come from the delegate; this factory wraps each task and renames the thread with a
 * per-factory counter.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final ExecutorDefaults config;
    public final ThreadFactory delegate;
    public final boolean daemon;
    public final String name;

    public NamedThreadFactory(
            a_2 delegate, String name, boolean daemon) {
        this.config = ExecutorDefaults.defaultSettings;
        this.delegate = delegate;
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        j_2 runnable1 = new j_2(this, runnable, 4);
        Thread result = delegate.newThread(runnable1);
        // The counter starts at 0, so name "disk" yields "glide-disk-thread-0", then "-1". It is
        // atomic because threads may be created concurrently.
        result.setName("glide-" + name + "-thread-" + threadCounter.getAndIncrement());
        return result;
    }
}
