/*
 * Pairs window bounds with a display density as a value type. The secondary constructor wraps an
 * android Rect in a_2. Equality and hashing compare both fields, so two instances with equal
 * bounds and density can stand in for each other as map keys.
 */
package platform

import android.graphics.Rect
import e8.a_2

internal class WindowMetrics(
    bounds: a_2,
    density: Float,
) {

    internal constructor(bounds: Rect, density: Float): this(a_2(bounds), density)

    /**
     * Bounds of the window.
     */
    val bounds: a_2

    /**
     * Display density of the window.
     */
    val density: Float

    init {
        this.bounds = bounds
        this.density = density
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != WindowMetrics::class.java) return false
        other as WindowMetrics
        if (bounds != other.bounds) return false
        return density == other.density
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String = "WindowMetrics(_bounds=${bounds}, density=$density)"
}
