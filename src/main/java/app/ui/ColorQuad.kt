/*
 * Holds four packed Long colors with value equality: two quads are equal when every matching pair
 * passes ColorOps.sameColor, and the hash chains all four Long hash codes through q_2.b with
 * factor 31.
 */
package app.ui

import graphics.ColorOps
import kotlin.jvm.internal.q_2

public class ColorQuad(
    @JvmField public val colorOne: Long,
    @JvmField public val colorTwo: Long,
    @JvmField public val colorThree: Long,
    @JvmField public val colorFour: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any other type, including null, is unequal; fields are compared in order and the first
        // mismatch returns false.
        if (other != null && other is ColorQuad) {
            val colorQuad = other
            if (!ColorOps.sameColor(colorOne, colorQuad.colorOne)) {
                return false
            }
            if (!ColorOps.sameColor(colorTwo, colorQuad.colorTwo)) {
                return false
            }
            if (!ColorOps.sameColor(colorThree, colorQuad.colorThree)) {
                return false
            }
            if (!ColorOps.sameColor(colorFour, colorQuad.colorFour)) {
                return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        val stableFlags: Int = ColorOps.STABLE_FLAGS
        val partial = q_2.b(q_2.b(colorOne.hashCode() * 31, 31, colorTwo), 31, colorThree)
        return colorFour.hashCode() + partial
    }
}
