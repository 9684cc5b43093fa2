/*
 * Holds the UncaughtThrowableStrategy that NamedThreadFactory gives every new factory.
 */
package app.concurrent;

import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

public interface ExecutorDefaults {
    UncaughtThrowableStrategy defaultSettings = UncaughtThrowableStrategy.DEFAULT;
}
