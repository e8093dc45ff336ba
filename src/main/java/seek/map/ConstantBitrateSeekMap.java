package seek.map;

import extractor.Listener;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

/**
 * Maps time to byte position linearly for constant-bitrate data. bitrate is in bits per second and
 * must be nonzero, because every time conversion divides by it.
 */
public final class ConstantBitrateSeekMap implements SeekMap, Listener {
    public final int bitrate;
    public final long dataEnd;
    public final long dataSize;
    public final long dataStart;
    public final boolean seekable;

    public final long dataLength;
    public final long durationUs;
    public final int blockSize;

    public ConstantBitrateSeekMap(long inputLength, long dataStart, boolean seekable, int bitrate, int blockSize) {
        this.dataSize = inputLength;
        this.dataStart = dataStart;
        // A block size of -1 is stored as 1, which makes the block alignment in getSeekPoints a
        // no-op.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.seekable = seekable;
        if (inputLength == -1) {
            this.dataLength = -1;
            // With no known input length there is no duration to compute, so this fixed value is
            // stored instead.
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataLength = inputLength - dataStart;
            // Bytes to microseconds: 16000 bytes at 128000 bit/s gives 16000 * 8000000 / 128000 =
            // 1000000 us. A negative length, from dataStart past the input end, counts as 0.
            this.durationUs = Math.max(0, this.dataLength) * 8000000 / bitrate;
        }
        this.startPosition = dataStart;
        this.bitrateValue = bitrate;
        this.rawBlockSize = blockSize;
        this.seekableFlag = seekable;
        this.dataEnd = inputLength == -1 ? -1 : inputLength;
    }

    @Override
    public long getDataEnd() {
        return dataEnd;
    }

    /**
     * Returns whether seeking is supported.
     */
    @Override
    public final boolean isSeekable() {
        // Seeking works when the length is known, or when the caller says so even with an unknown
        // length.
        return dataLength != -1 || seekable;
    }

    /**
     * Returns the time in microseconds corresponding to a given position in the stream.
     *
     * @param position A position in the stream, in bytes.
     * @return The corresponding time in microseconds.
     */
    @Override
    public final long getTimeUsAtPosition(long position) {
        return Math.max(0, position - dataStart) * 8000000 / bitrate;
    }

    /**
     * Obtains {@link SeekPoints} for the specified seek time in microseconds. The
     * corresponding seek position is aligned to the start of a block.
     *
     * @param timeUs A seek time in microseconds.
     * @return The corresponding {@link SeekPoints}.
     */
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        // With neither a length nor the seekable flag, the only seek point is time 0 at the start
        // of data.
        if (dataLength == -1 && !seekable) {
            SeekPoint startPoint = new SeekPoint(0, dataStart);
            return new SeekPoints(startPoint, startPoint);
        }

        // This is the inverse of the duration formula: 128000 * 1000000 / 8000000 = 16000 bytes.
        // The product is computed as a long.
        long position = (bitrate * timeUs) / 8000000;
        // Rounds down to a block boundary. For example, 16000 with block size 417 becomes 38 * 417
        // = 15846.
        position = (position / blockSize) * blockSize;
        if (dataLength != -1) {
            // Keeps at least one whole block between the seek position and the end of data.
            position = Math.min(position, dataLength - blockSize);
        }
        // Clamps negative times, and data shorter than one block, to the start of data.
        position = Math.max(position, 0);
        long offset = position + dataStart;

        long seekTimeUs = Math.max(0, offset - dataStart) * 8000000 / bitrate;
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, offset);
        // When alignment moved the point before the requested time, the following block is also
        // offered so the caller can choose between them.
        if (dataLength != -1 && seekTimeUs < timeUs) {
            // The position of the next block.
            long secondSeekPosition = offset + blockSize;
            // The second point is checked against the full input length, not the data length.
            if (secondSeekPosition < dataSize) {
                long secondSeekTimeUs = Math.max(0, secondSeekPosition - dataStart) * 8000000 / bitrate;
                SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
                return new SeekPoints(seekPoint, secondSeekPoint);
            }
        }
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final int getAverageBitrate() {
        return bitrateValue;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    public final boolean seekableFlag;
    public final int bitrateValue;
    public final long startPosition;
    public final int rawBlockSize;
}
