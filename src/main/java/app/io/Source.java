/*
 * Byte origin that moves at most byteCount bytes into a Buffer per call.
 */
package app.io;

public interface Source extends AutoCloseable {
    long readAtMostTo(Buffer sink, long byteCount);
}
