// Stands in for OkHttp's HTTP/2 internals (okhttp3.internal.http2: ErrorCode, Settings, Http2Stream,
// Http2Connection with its Listener and writer) that TaskDispatcher 25-27 inline; plain: the members they read.
package app.http2

import app.concurrent.TaskQueue

enum class ErrorCode { NO_ERROR, PROTOCOL_ERROR, INTERNAL_ERROR, FLOW_CONTROL_ERROR, REFUSED_STREAM, CANCEL }

class Settings {
    private val values = IntArray(10)
    private var set = 0

    fun merge(other: Settings) {
        for (i in 0 until 10) if (other.set and (1 shl i) != 0) { values[i] = other.values[i]; set = set or (1 shl i) }
    }

    /** The number of settings held. */
    fun size(): Int = Integer.bitCount(set)
}

class Http2Stream {
    @JvmField var windowSize = 0L

    fun close(code: ErrorCode, cause: java.io.IOException?) {}
}

class Http2Writer {
    fun applySettings(settings: Settings) {}
}

interface Http2Listener {
    fun onStream(stream: Http2Stream)
    fun onSettings(connection: Http2Connection, settings: Settings)
}

class Http2Connection(@JvmField val listener: Http2Listener, @JvmField val connectionName: String) {
    @JvmField val writer = Http2Writer()
    @JvmField var peerSettings = Settings()
    @JvmField val streams = LinkedHashMap<Int, Http2Stream>()
    @JvmField val settingsQueue = TaskQueue()

    fun close(connectionCode: ErrorCode, streamCode: ErrorCode, cause: java.io.IOException?) {}
}
