/*
 * A Sink with its own buffer and typed writes for bytes, integers and byte ranges, plus ways to
 * copy from a Source.
 */
package app.io;

public interface BufferedSink extends Sink {
    Buffer buffer();

    void emit();

    long readAll(Source source);

    void write(byte[] source, int offset, int byteCount);

    void writeAllFrom(Source source, long byteCount);

    void writeByte(byte b);

    void writeInt(int i);

    void writeLong(long j);

    void writeShort(short s);

    static void writeAll(BufferedSink sink, byte[] source) {
        // Writes the whole array from offset 0; a null array throws NullPointerException.
        sink.write(source, 0, source.length);
    }
}
