/*
 * Maps between time and byte position through two parallel sorted arrays, timesUs and positions.
 * It picks entries with MediaUtil.binarySearchFloor and never interpolates between them.
 */
package seek.map;

import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

import util.MediaUtil;

/** A {@link SeekMap} based on a seek index. */
public final class IndexSeekMap implements SeekMap {

    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;
    public final long dataEnd;
    public final int blockSize;

    public IndexSeekMap(
        long[] timesUs, long[] offsets, long durationUs, long bytesPerFrame, long dataEnd, int blockSize) {
        this.timesUs = timesUs;
        this.positions = offsets;
        this.durationUs = durationUs;
        this.dataEnd = dataEnd;
        this.blockSize = blockSize;
    }

    @Override
    public long getDataEnd() {
        return dataEnd;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getTimeUsAtPosition(long position) {
        // Answers the time of the entry found for the position. With positions {0, 1000, 2000} and
        // times {0, 500000, 1000000}, position 1500 maps to 500000.
        int targetIndex =
                MediaUtil.binarySearchFloor(
                        positions, position, true);
        return timesUs[targetIndex];
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        int targetIndex =
                MediaUtil.binarySearchFloor(timesUs, timeUs, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[targetIndex], positions[targetIndex]);
        // An exact time match, or the last entry, yields a single point. Otherwise the next entry
        // is added: with the arrays above, a request for 700000 gives points at 500000 and
        // 1000000.
        if (timesUs[targetIndex] >= timeUs || targetIndex == timesUs.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            int secondTargetIndex = targetIndex + 1;
            SeekPoint secondSeekPoint =
                    new SeekPoint(timesUs[secondTargetIndex], positions[secondTargetIndex]);
            return new SeekPoints(seekPoint, secondSeekPoint);
        }
    }

    @Override
    public int getAverageBitrate() {
        return blockSize;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
