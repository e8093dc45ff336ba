/*
 * Pins WhitePoint.toXyz and ColorSpaceMapper's clamping with exact values.
 */
package color

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The colour-space pieces under color/: a white point's XYZ and the clamped transfer functions. */
class ColorConversionTest {
    @Test
    fun whitePointNormalisesToUnitLuminance() {
        // From x=y=0.3: X=x/y=1, Y=1 and Z=(1−x−y)/y=0.4/0.3=4/3.
        assertArrayEquals(floatArrayOf(1f, 1f, 4f / 3f), WhitePoint(0.3f, 0.3f).toXyz(), 1e-6f)
    }

    @Test
    fun kindZeroClampsTheInputAndOthersTheOutput() {
        val square = ColorConverter(0f, 1f, { it * it }, { it * 2 })
        // Kind 0 clamps 3 to 1 and then squares it. Kind 1 doubles and then clamps: 0.75 gives
        // 1.5, clamped to 1, and −2 gives −4, clamped to 0.
        assertEquals(1.0, ColorSpaceMapper(square, 0).invoke(3.0), 0.0)
        assertEquals(0.25, ColorSpaceMapper(square, 0).invoke(0.5), 0.0)
        assertEquals(1.0, ColorSpaceMapper(square, 1).invoke(0.75), 0.0)
        assertEquals(0.0, ColorSpaceMapper(square, 1).invoke(-2.0), 0.0)
    }
}
