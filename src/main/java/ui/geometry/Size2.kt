/*
 * A width and a height that may each be unknown; ZERO sets both to Dimensions.UNKNOWN.
 */
package ui.geometry

internal data class Size2(val width: NullableDimension, val height: NullableDimension) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val ZERO = Size2(width = Dimensions.UNKNOWN, height = Dimensions.UNKNOWN)
    }
}
