// Stands in for OkHttp's Http2Connection.ReaderRunnable (okhttp3.internal.http2): the connection it reads for.
package app.reader

class ConnectionReader(@JvmField val connection: Any)
