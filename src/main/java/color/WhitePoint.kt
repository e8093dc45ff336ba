/*
 * A chromaticity white point; toXyz gives XYZ scaled so that Y is 1.
 */
package color

internal data class WhitePoint(val x: Float, val y: Float) { // z = 1-x-y

    fun toXyz(): FloatArray {
        return floatArrayOf(
            x/y,
            1.0f,
            (1.0f-x-y)/y
        )
    }
}
