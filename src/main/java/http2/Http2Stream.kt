package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/** A stream of [connection]: the bytes it may still write, and the error that closed it. */
class Http2Stream(val id: Int, val connection: Http2Connection, var writeWindow: Long) {
    var errorCode: ErrorCode? = null
        private set

    /** Closes once: records the code, wakes waiters, leaves the connection and sends RST_STREAM. */
    @Throws(IOException::class)
    fun close(rstStatusCode: ErrorCode, errorException: IOException?) {
        synchronized(this) {
            if (errorCode != null) return
            errorCode = rstStatusCode
            (this as Object).notifyAll()
        }
        synchronized(connection) { connection.streams.remove(id) }
        connection.writer.rstStream(id, rstStatusCode)
    }
}
