/*
 * Runs two connection tasks by hand with runOnce and checks their effects in call order: a
 * settings task merges a peer SETTINGS frame into the connection, then a listener task hands a
 * stream to a listener that throws. Both steps share one connection, which writes into an
 * in-memory Buffer, and one queue that the listener fills, so the bytes written and the events
 * seen can be checked directly.
 */
package http2

import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.Settings
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SettingsApplyTaskTest {
    @Test
    fun settingsMergeIntoConnectionAndStreamWindowsAndReachTheListener() {
        val events = LinkedBlockingQueue<Any>()
        val sink = Buffer()
        val connection = Http2Connection("peer", Http2Writer(sink, false), object : Http2Connection.Listener {
            override fun onStream(stream: Http2Stream) {
                events.add(stream)
                // The listener records the stream before throwing, so the test can see that it was
                // called and then check how the failure was handled.
                throw IOException("refused")
            }

            override fun onSettings(connection: Http2Connection, settings: Settings) {
                events.add(settings)
            }
        }, TaskRunner.INSTANCE.newQueue())
        // Peer settings start with an initial window of 100, the same value the stream is made
        // with, so the asserted 150 below is 100 plus the change of 50.
        connection.peerSettings.set(Settings.INITIAL_WINDOW_SIZE, 100).set(Settings.MAX_FRAME_SIZE, 20000)
        val stream = Http2Stream(3, connection, 100L)
        // The stream is registered under id 3 so that the settings task can reach it and the later
        // reset can be seen to remove it.
        connection.streams[3] = stream

        SettingsApplyTask("apply", Http2Reader(connection), Settings().set(Settings.INITIAL_WINDOW_SIZE, 150)).runOnce()

        assertEquals(150L, stream.writeWindow)
        assertEquals(150, connection.peerSettings.initialWindowSize)
        // The new frame does not carry MAX_FRAME_SIZE, so the merge is expected to keep the
        // earlier 20000.
        assertEquals(20000, connection.peerSettings[Settings.MAX_FRAME_SIZE])
        // the SETTINGS frame with the ACK flag: empty, type 4, flags 1, stream 0
        assertEquals("000000040100000000", sink.readByteString().hex())
        // The poll waits up to five seconds, so the listener call may arrive later from the task
        // queue; assertSame requires the connection's own settings object.
        assertSame(connection.peerSettings, events.poll(5, TimeUnit.SECONDS))

        // a listener that fails on a new stream gets the stream reset with PROTOCOL_ERROR
        ListenerTask("stream", connection, stream, 1).runOnce()
        // This poll does not wait, so the listener is expected to have been called during runOnce.
        assertSame(stream, events.poll())
        assertEquals(ErrorCode.PROTOCOL_ERROR, stream.errorCode)
        assertEquals(null, connection.streams[3])
    }
}
