// Stands in for coil3.size.Dimension (renamed ui.geometry.NullableDimension): BufferPool is Dimension.Pixels
// (Java builds it), Dimensions.UNKNOWN Dimension.Undefined; coil gives the real one.
package ui.geometry

import coil3.size.Dimension

sealed interface NullableDimension {
    val coil: Dimension
}

class BufferPool(@JvmField val px: Int) : NullableDimension {
    override val coil: Dimension get() = Dimension(px)
    override fun equals(other: Any?): Boolean = other is BufferPool && other.px == px
    override fun hashCode(): Int = px
    override fun toString(): String = px.toString()
}

object Undefined : NullableDimension {
    override val coil: Dimension get() = Dimension.Undefined
    override fun toString(): String = "Dimension.Undefined"
}

object Dimensions {
    @JvmField
    val UNKNOWN: NullableDimension = Undefined

    /** The tree's form of a real Coil dimension. */
    @JvmStatic
    fun of(dimension: Dimension): NullableDimension =
        if (dimension is Dimension.Pixels) BufferPool(dimension.px) else UNKNOWN
}
