// Stands in for media3's androidx.media3.common.util.Util under its renamed name util.MediaUtil (seek/map calls it): hands on to it.
package util;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    private MediaUtil() {
    }

    /** The index of the largest element at or below value (inclusive) or below it, 0 when there is none. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static long toUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long toMs(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
