package http2

import java.io.IOException
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Writer
import okhttp3.internal.http2.Settings

/**
 * One HTTP/2 connection as SettingsApplyTask and ListenerTask see it: the frame writer, the
 * settings the peer sent, the open streams and the queue that tells the listener.
 */
class Http2Connection(
        val connectionName: String,
        val writer: Http2Writer,
        val listener: Listener,
        val settingsQueue: TaskQueue
) {
    var peerSettings = Settings()
    val streams = LinkedHashMap<Int, Http2Stream>()

    /** Closes every stream with PROTOCOL_ERROR and the writer; their own failures are dropped. */
    fun failConnection(e: IOException?) {
        val toClose = synchronized(this) { streams.values.toList() }
        for (stream in toClose) {
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
        try {
            writer.close()
        } catch (ignored: IOException) {
        }
    }

    interface Listener {
        @Throws(IOException::class)
        fun onStream(stream: Http2Stream)

        fun onSettings(connection: Http2Connection, settings: Settings) {}
    }
}
