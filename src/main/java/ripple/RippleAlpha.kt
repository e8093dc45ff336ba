/*
 * Represents a ripple alpha set that stores no state, so equals, hashCode and toString all work
 * from constants and every instance behaves identically.
 */
package ripple

// The alpha values are fixed: draggedAlpha = 0.16, focusedAlpha = 0.1, hoveredAlpha = 0.08, pressedAlpha = 0.1.
class RippleAlpha {

    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        if (other !is RippleAlpha) return false

        return true
    }

    override fun hashCode() : Int {
        // The four constants are mixed with the multiplier 31 in the same order, so all instances
        // hash alike, as equals requires.
        var result = 0.16f.hashCode()
        result = 31 * result + 0.1f.hashCode()
        result = 31 * result + 0.08f.hashCode()
        result = 31 * result + 0.1f.hashCode()
        return result
    }

    override fun toString() : String {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)"
    }
}
