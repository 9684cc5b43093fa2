/*
 * Runs one listener notification for an Http2Connection as a cancelable task on an OkHttp task
 * queue. What it sends to the connection's listener depends on kind: settings go to onSettings,
 * and a new stream goes to onStream.
 */
package http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task
import okhttp3.internal.OkHttpInternalApi
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

/**
 * 监听器通知任务：kind 为 0 时通知设置变更，否则通知新建的 stream
 */
@OptIn(OkHttpInternalApi::class)
class ListenerTask(
        name: String,
        val connection: Http2Connection,
        val payload: Any,
        val kind: Int
) : Task(name, true) {
    override fun runOnce(): Long {
        when (kind) {
            0 -> {
                // kind 0: payload 为 Ref.ObjectRef<Settings>
                connection.listener.onSettings(connection, (payload as Ref.ObjectRef<Settings>).element)
            }
            else -> {
                // 其他 kind: payload 为新建的 stream
                try {
                    // If the listener throws IOException, the failure is logged with the
                    // connection name, and the stream is then closed with PROTOCOL_ERROR; an
                    // IOException from that close is ignored.
                    connection.listener.onStream(payload as Http2Stream)
                } catch (e: IOException) {
                    Platform.get().log(
                            "Http2Connection.Listener failure for ${connection.connectionName}",
                            4,
                            e
                    )
                    try {
                        (payload as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
            }
        }
        // Returning -1 tells the task queue not to schedule this task again.
        return -1L
    }
}
