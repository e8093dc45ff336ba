// Stands in for okhttp3.internal.http2.Http2Connection (renamed http2.FrameConnection), wrapping the real
// one: writer.frame(payload1, payload2, reply) is Http2Writer.ping(reply, payload1, payload2), close(...)
// is its module-internal close(connectionCode, streamCode, cause).
package http2;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class FrameConnection {
    public final Http2Connection real;
    public final Writer writer;

    public FrameConnection(Http2Connection real) {
        this.real = real;
        this.writer = new Writer(real);
    }

    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        real.close$okhttp(connectionCode, streamCode, cause);
    }

    public static final class Writer {
        private final Http2Connection real;

        Writer(Http2Connection real) {
            this.real = real;
        }

        public void frame(int payload1, int payload2, boolean reply) throws IOException {
            real.getWriter().ping(reply, payload1, payload2);
        }
    }
}
