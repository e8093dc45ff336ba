/*
 * Maps time and byte position through a table indexed by percent of duration, whose entries give
 * positions in 256ths of dataLength. It interpolates linearly between neighboring entries. Without
 * a table nothing is seekable: seeks go to the first byte after frameSize past dataStart, and
 * times resolve to 0.
 */
package seek.map;

import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

import util.MediaUtil;

/** Vbr (Variable BitRate) {@link SeekMap} implementation. */
public final class VbrSeekMap implements SeekMap {
  public final long dataStart;
  public final int frameSize;
  public final long durationUs;
  public final int bitrate;
  public final long dataLength;
  public final long[] tableOfContents;
  public final long dataEnd;

  public VbrSeekMap(long dataStart, int frameSize, long durationUs, int bitrate, long dataLength,
                    long[] tableOfContents) {
    this.dataStart = dataStart;
    this.frameSize = frameSize;
    this.durationUs = durationUs;
    this.bitrate = bitrate;
    this.dataLength = dataLength;
    this.tableOfContents = tableOfContents;
    // A dataLength of -1 leaves the end unknown (-1); otherwise the end is dataStart + dataLength.
    this.dataEnd = dataLength != -1 ? dataStart + dataLength : -1;
  }

  @Override
  public long getDataEnd() {
    return dataEnd;
  }

  @Override
  public boolean isSeekable() {
    return tableOfContents != null;
  }

  @Override
  public long getTimeUsAtPosition(long position) {
    long positionOffset = position - dataStart;
    // Offsets of up to frameSize bytes past dataStart map to time 0.
    if (!isSeekable() || positionOffset <= frameSize) {
      return 0L;
    }
    long[] tableOfContents = this.tableOfContents;
    // Scales the offset into the table's 0..256 range, so offset 25000 of dataLength 100000 gives
    // 64.0.
    double scaledPosition = (positionOffset * 256.0) / dataLength;
    int nextSampleIndex = MediaUtil.binarySearchFloor(tableOfContents,
        (long) scaledPosition, true);
    // Entry i stands for i percent of durationUs, so with a duration of 10000000 entry 25 starts
    // at 2500000 µs.
    long currentSampleTimeUs = nextSampleIndex * durationUs / 100;
    long currentSamplePosition = tableOfContents[nextSampleIndex];
    long nextSampleTimeUs = (nextSampleIndex + 1) * durationUs / 100;
    long nextSamplePosition;
    // After entry 99, the last one, comes the end of the data at 256.
    if (nextSampleIndex == 99) {
      nextSamplePosition = 256;
    } else {
      nextSamplePosition = tableOfContents[nextSampleIndex + 1];
    }
    double interpolatedFraction =
        currentSamplePosition == nextSamplePosition
            ? 0
            : (scaledPosition - currentSamplePosition) / (nextSamplePosition - currentSamplePosition);
    return currentSampleTimeUs
        + Math.round(interpolatedFraction * (nextSampleTimeUs - currentSampleTimeUs));
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      SeekPoint startSeekPoint = new SeekPoint(0, dataStart + frameSize);
      return new SeekPoints(startSeekPoint, startSeekPoint);
    } else {
      timeUs = MediaUtil.constrainValue(timeUs, 0, durationUs);
      double percent = (timeUs * 100d) / durationUs;
      double scaledPosition;
      if (percent <= 0) {
        scaledPosition = 0D;
      } else if (percent >= 100) {
        scaledPosition = 256D;
      } else {
        // The integer part of percent selects the entry, and the fractional part moves toward the
        // next entry. For durationUs 10000000 and timeUs 2500000, percent is 25.0. With entry 25
        // at 64, the scaled position is 64, a quarter of the data, which is byte offset 25000 when
        // dataLength is 100000.
        int index = (int) percent;
        long[] tableOfContents = this.tableOfContents;
        double currentTocEntry = tableOfContents[index];
        double nextTocEntry = index == 99 ? 256 : tableOfContents[index + 1];
        // Linearly interpolate between the current percentage and the next.
        scaledPosition = currentTocEntry + ((percent - index) * (nextTocEntry - currentTocEntry));
      }
      scaledPosition /= 256;

      long position = Math.round(scaledPosition * dataLength);
      // Keeps the offset past the first frameSize bytes and inside the data.
      position = MediaUtil.constrainValue(position,
          frameSize, dataLength - 1);

      // The point carries the requested time, not a time computed back from the position.
      SeekPoint seekPoint = new SeekPoint(timeUs, dataStart + position);
      return new SeekPoints(seekPoint, seekPoint);
    }
  }

  @Override
  public int getAverageBitrate() {
    return this.bitrate;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
