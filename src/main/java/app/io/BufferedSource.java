/*
 * A Source with its own buffer, typed reads, look-ahead through request and peek, skipping, and
 * copying into a Sink.
 */
package app.io;

public interface BufferedSource extends Source {
    Buffer buffer();

    boolean exhausted();

    int readInto(int offset, byte[] sink, int byteCount);

    byte readByte();

    int readInt();

    long readLong();

    short readShort();

    long readAllTo(Sink sink);

    void readTo(Sink sink, long byteCount);

    boolean request(long byteCount);

    void skip(long byteCount);

    PeekSource peek();
}
