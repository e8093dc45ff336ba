/*
 * Keeps only a duration, handed to BaseSeekMap. It reports no data end (-1), maps every position
 * to time 0 and returns a fixed bitrate.
 */
package seek.map;

import extractor.BaseSeekMap;

public final class UnseekableSeekMap extends BaseSeekMap implements SeekMap {
  @Override
  public long getDataEnd() {
    return -1;
  }

  public UnseekableSeekMap(long durationUs) {
    super(durationUs);
  }

  @Override
  public long getTimeUsAtPosition(long position) {
    return 0;
  }

  @Override
  public int getAverageBitrate() {
    return -2147483647;
  }
}
