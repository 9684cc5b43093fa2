/*
 * Checks that a NamedThreadFactory inside a DelegatingExecutorService numbers its threads in the
 * order it makes them, runs tasks on them and lets the service shut down. With one pool thread,
 * the task runs on the factory's first thread, so a direct newThread call afterwards gets the next
 * number.
 */
package app.concurrent

import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NamedThreadFactoryTest {
    @Test
    fun threadsAreNamedPerFactoryTasksRunAndTheServiceShutsDown() {
        val factory = NamedThreadFactory({ Thread(it) }, "disk", false)
        val service = DelegatingExecutorService(ThreadPoolExecutor(1, 1, DelegatingExecutorService.KEEP_ALIVE_MILLIS,
            TimeUnit.MILLISECONDS, LinkedBlockingQueue(), factory))

        assertEquals("glide-disk-thread-0", service.submit(Callable { Thread.currentThread().name }).get())
        assertEquals("glide-disk-thread-1", factory.newThread {}.name)
        service.shutdown()
        assertTrue(service.awaitTermination(5, TimeUnit.SECONDS))
        assertTrue(service.isTerminated)
    }
}
