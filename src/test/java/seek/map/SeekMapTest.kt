/*
 * Checks the seek maps against small cases whose expected values follow from the constructor
 * arguments by plain arithmetic.
 */
package seek.map

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The seek maps under seek/map: from a time to byte positions and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeekMapTest {
    @Test
    fun constantBitrateAlignsToBlocksAndOffersTheNextOne() {
        // 128 kbit/s after a 100-byte header: 16000 bytes a second, blocks of 417 bytes.
        val map = ConstantBitrateSeekMap(100 + 160_000, 100, false, 128_000, 417)
        // 160000 bytes after the header at 16000 bytes a second last 10 seconds.
        assertEquals(10_000_000L, map.durationUs)
        assertEquals(1_000_000L, map.getTimeUsAtPosition(16_100))
        val points = map.getSeekPoints(1_000_000)
        // One second is 16000 bytes past the header, 38.37 blocks of 417, so the points fall on
        // blocks 38 and 39.
        assertEquals(100 + 38 * 417L, points.first.position)
        assertEquals(100 + 39 * 417L, points.second.position)
        assertEquals(map.getTimeUsAtPosition(points.first.position), points.first.timeUs)

        val unknownLength = ConstantBitrateSeekMap(-1, 100, false, 128_000, -1)
        assertFalse(unknownLength.isSeekable)
        // With the length unknown, a seek to 5 seconds still lands on byte 100, where the first
        // frame starts.
        assertEquals(100L, unknownLength.getSeekPoints(5_000_000).first.position)
    }

    @Test
    fun indexAndInterpolationFindTheSurroundingEntries() {
        val index = IndexSeekMap(longArrayOf(0, 1_000_000, 2_000_000), longArrayOf(0, 1000, 2000), 3_000_000, 0, 3000, 0)
        // Byte 1500 lies past the entry at 1000, so that entry's time of 1 second is returned.
        assertEquals(1_000_000L, index.getTimeUsAtPosition(1500))
        val between = index.getSeekPoints(1_500_000)
        assertEquals(1000L, between.first.position)
        assertEquals(2000L, between.second.position)

        val interpolated = InterpolatingSeekMap.interpolate(1500, longArrayOf(0, 1000, 2000), longArrayOf(0, 10, 20))
        // 1500 is halfway from 1000 to 2000, so the result is halfway from 10 to 20.
        assertEquals(15L, interpolated.second)
    }
}
