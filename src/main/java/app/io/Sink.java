/*
 * Byte destination that takes byteCount bytes from a Buffer and can be flushed and closed.
 */
package app.io;

import java.io.Flushable;

public interface Sink extends AutoCloseable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    void write(Buffer source, long byteCount);
}
