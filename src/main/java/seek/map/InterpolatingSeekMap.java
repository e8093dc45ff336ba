package seek.map;

import android.util.Pair;

import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap.SeekPoints;

import util.MediaUtil;

/** A {@link SeekMap} that linearly interpolates using a list of (time, position) pairs. */
public final class InterpolatingSeekMap implements SeekMap {

  public final long durationUs;
  public final long[] positions;
  public final long[] timesMs;

  /**
   * positions and timesMs are parallel arrays sorted ascending and must not be empty. times are in
   * milliseconds. Both arrays are stored as given, so later changes to them change the results.
   */
  public InterpolatingSeekMap(long durationUs, long[] positions, long[] timesMs) {
    this.positions = positions;
    this.timesMs = timesMs;
    // An unknown duration falls back to the last reference time converted to microseconds. This
    // needs at least one entry.
    this.durationUs = durationUs == -9223372036854775807L ? MediaUtil.toUs(timesMs[timesMs.length - 1]) : durationUs;
  }

  @Override
  public long getDataEnd() {
    return -1L;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getTimeUsAtPosition(long position) {
    // Position to time: positions act as the sample references and times as the targets.
    return MediaUtil.toUs(interpolate(position, positions, timesMs).second);
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // Clamps the time to 0..durationUs and converts it to milliseconds, then interpolates from
    // times to positions.
    Pair<Long, Long> timeMsAndPosition =
        interpolate(MediaUtil.toMs(MediaUtil.constrainValue(timeUs, 0, durationUs)), timesMs, positions);
    SeekPoint seekPoint = new SeekPoint(MediaUtil.toUs(timeMsAndPosition.first), timeMsAndPosition.second);
    return new SeekPoints(seekPoint, seekPoint);
  }

  @Override
  public int getAverageBitrate() {
    return -2147483647;
  }

  /**
   * Linearly interpolate {@code sampleValue} using the specified {@code sampleReferences}.
   *
   * <p>The first element of the returned pair is {@code sampleValue}, or the last reference sample
   * when {@code sampleValue} falls on or after it. The second element is the target value
   * interpolated between the target values of the two surrounding reference samples.
   *
   * <p>The {@code sampleReferences} must be sorted in ascending order.
   *
   * @param sampleValue The sample value to interpolate within {@code sampleReferences}.
   * @param sampleReferences The sample values to use as a reference for the interpolation.
   * @param targetReferences The target values associated with the {@code sampleReferences}. Must
   *     have the same size as {@code sampleReferences}.
   * @return Pair of (sample value, interpolated target value).
   */
  public static Pair<Long, Long> interpolate(
      long sampleValue, long[] sampleReferences, long[] targetReferences) {
    int nextIndex =
        MediaUtil.binarySearchFloor(sampleReferences, sampleValue, true);

    long floorTarget = targetReferences[nextIndex];
    long floorSample = sampleReferences[nextIndex];
    // On or past the last reference the result is pinned to the last pair, so values never
    // extrapolate beyond it.
    if (nextIndex == sampleReferences.length - 1) {
      return Pair.create(floorSample, floorTarget);
    }
    long ceilingTarget = targetReferences[nextIndex + 1];
    long ceilingSample = sampleReferences[nextIndex + 1];
    // Equal neighbouring references give fraction 0, which avoids a division by zero. With
    // references 0 and 1000, targets 0 and 500 and sample 400, the fraction is 0.4 and the target
    // is 200.
    double fraction =
        ceilingSample == floorSample
            ? 0
            : (((double) sampleValue - floorSample) / (ceilingSample - floorSample));

    // The cast truncates the interpolated offset toward zero.
    return Pair.create(
        sampleValue, (long) (fraction * (ceilingTarget - floorTarget)) + floorTarget);
  }
}
