package runtime;

import kotlinx.coroutines.scheduling.DefaultScheduler;

/**
 * The coroutine dispatchers that the app's Java code launches on.
 */
public final class CoroutineDispatchers {
    public static final DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;

    private CoroutineDispatchers() {
    }
}
