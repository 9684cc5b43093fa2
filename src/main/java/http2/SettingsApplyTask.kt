/*
 * Applies a SETTINGS frame that the reader has received to its connection. It merges the frame
 * into the current peer settings, stores the result, queues a listener notification, and writes
 * the ack through the connection writer. Finally it moves each stream's write window by the change
 * in initial window size. The writer lock is taken before the connection lock and held through the
 * ack. Other writes therefore cannot slip in between the new settings taking effect and the ack.
 * The window updates run after both locks are released, each under its own stream's lock.
 */
package http2

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.Task
import okhttp3.internal.http2.Settings

/**
 * 应用连接级新设置并回 ack
 */
class SettingsApplyTask(
        name: String,
        val reader: Http2Reader,
        val settings: Settings
) : Task(name, true) {

    /** 是否清除之前的 peer 设置；本类始终为 false。 */
    val clearSettings = false

    override fun runOnce(): Long {
        val connection = reader.connection
        var newPeerSettings: Settings = settings
        // This holder is the payload of the onSettings ListenerTask, so the listener receives the
        // merged settings.
        val mergedSettings = Ref.ObjectRef<Settings>()
        var delta = 0L
        var streams: Array<Http2Stream>? = null
        synchronized(connection.writer) {
            synchronized(connection) {
                val oldPeerSettings = connection.peerSettings
                if (!clearSettings) {
                    // 把现有设置与对方更新的设置合并
                    val peerSettings = Settings()
                    // Old values are copied first and new ones are written over them. Ids that the
                    // frame leaves out keep their previous values: for example, an old id 4 value
                    // stays when the frame sets only id 7.
                    for (i in 0 until 10) {
                        if (oldPeerSettings.isSet(i)) {
                            peerSettings[i] = oldPeerSettings[i]
                        }
                    }
                    for (i in 0 until 10) {
                        if (newPeerSettings.isSet(i)) {
                            peerSettings[i] = newPeerSettings[i]
                        }
                    }
                    newPeerSettings = peerSettings
                }
                mergedSettings.element = newPeerSettings
                // Example: old initialWindowSize 100 and merged 150 give delta 50, added to every
                // stream's writeWindow.
                delta = newPeerSettings.initialWindowSize.toLong() - oldPeerSettings.initialWindowSize
                // The streams are copied to an array only when the window actually changes, so the
                // later loop can run outside the connection lock.
                if (delta != 0L && connection.streams.isNotEmpty()) {
                    streams = connection.streams.values.toTypedArray()
                }
                // The peer settings are replaced before the listener task is scheduled and before
                // the ack is written.
                connection.peerSettings = mergedSettings.element!!
                // 排队执行"收到 peer 设置"通知到监听器
                connection.settingsQueue.schedule(
                        ListenerTask(
                                name = "${connection.connectionName} onSettings",
                                connection = connection,
                                payload = mergedSettings,
                                kind = 0
                        ), 0L
                )
            }
            try {
                // A failed ack write fails the whole connection instead of throwing out of the
                // task.
                connection.writer.applyAndAckSettings(mergedSettings.element!!)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }

        if (streams != null) {
            for (stream in streams!!) {
                synchronized(stream) {
                    // A negative delta shrinks the window. Only growth calls notifyAll, which
                    // wakes threads waiting on the stream.
                    stream.writeWindow += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        // Returning -1 means the task runs once and is not rescheduled.
        return -1L
    }
}
