package image.gif;

import codec.HexCodec;
import stream.Buffer;
import stream.BufferedSource;
import stream.ByteString;
import stream.ForwardingSource;

/** A wrapper for a data source that rewrites too-short frame delays in GIF graphic control blocks. */
public final class GifFrameSource extends ForwardingSource {

  /**
   * The four header bytes are matched in full before any rewrite, so a lone first byte inside
   * image data is passed through untouched.
   */
  public static final ByteString graphicControlHeader = HexCodec.decodeHex("0021F904");

  /**
   * Holds bytes read from upstream but not yet handed to a sink; bytes reach the caller only in
   * the order they arrived.
   */
  public final Buffer buffer = new Buffer();

  /**
   * Creates a new GIF frame source.
   *
   * @param source The original source to read the GIF data from.
   */
  public GifFrameSource(BufferedSource source) {
    super(source);
  }

  /**
   * Requires the buffer to contain at least the given number of bytes, loading more data if needed.
   *
   * @param byteCount The minimum number of bytes required.
   * @return True if the buffer contains enough bytes, false if the source is exhausted before
   *     the requirement is met.
   */
  public boolean requireBytes(long byteCount) {
    if (buffer.size >= byteCount) {
      return true;
    }
    // Only the shortfall is requested. With 3 bytes buffered and 8 required, 5 more are asked for.
    long remaining = byteCount - buffer.size;
    long read = super.read(buffer, remaining);
    // True only when that single upstream read supplies the whole shortfall.
    return read == remaining;
  }

  /**
   * Reads data from the GIF stream, replacing frame delays below 2 with a delay of 10.
   *
   * @param sink The sink to write the read data to.
   * @param byteCount The maximum number of bytes to read.
   * @return The number of bytes read, or -1 if the end of the stream is reached.
   */
  @Override
  public long read(Buffer sink, long byteCount) {
    requireBytes(byteCount);
    // An empty buffer after refilling means end of stream, except that a request for zero bytes
    // returns 0.
    if (buffer.size == 0) {
      return byteCount == 0 ? 0 : -1;
    }

    long bytesRead = 0L;
    // Each pass copies through one matched header. The method returns only when no further header
    // is found.
    while (true) {
      long controlBlockIndex = -1;

      // Scan the buffer for the graphic control block header.
      while (true) {
        // Searches for the header's first byte just past the previous candidate, then confirms the
        // full header.
        controlBlockIndex = buffer.indexOf(graphicControlHeader.data[0], controlBlockIndex + 1, Long.MAX_VALUE);
        if (controlBlockIndex == -1 || (requireBytes(graphicControlHeader.data.length) && buffer.rangeEquals(controlBlockIndex, graphicControlHeader))) {
          break;
        }
      }

      if (controlBlockIndex == -1) {
        // No more control blocks; transfer the remaining data to the sink and return.
        if (bytesRead < byteCount) {
          long transferred = buffer.read(sink, byteCount - bytesRead);
          bytesRead += transferred < 0 ? 0 : transferred;
        }
        // Reports end of stream (-1) only when nothing at all was transferred.
        return bytesRead == 0 ? -1 : bytesRead;
      }

      // Copy everything up to and including the graphic control block header to the sink.
      long headerBytesRead = buffer.read(sink, controlBlockIndex + 4);
      bytesRead += headerBytesRead < 0 ? 0 : headerBytesRead;

      // A terminated block whose little-endian delay is below 2: keep the packed byte, write a delay of 10
      // and skip the original packed byte and delay.
      if (requireBytes(4 + 1) && buffer.getByte(4) == 0
          && (((buffer.getByte(2) & 255) << 8) | (buffer.getByte(1) & 255)) < 2) {
        sink.writeByte(buffer.getByte(0));
        sink.writeByte(0x0A);
        sink.writeByte(0);

        // Drops the packed byte and the old delay. Byte 3 and the terminator stay buffered and are
        // copied on the next pass.
        buffer.skip(3);
      }
    }
  }
}
