// Stands in for a graphics layer scope under the renamed name graphics.DrawScope as SwitchLambda 0 sets it: a
// uniform scale and the transform origin (packed), with its size for the extents.
package graphics

interface DrawScope {
    val width: Float
    val height: Float
    fun applyScale(scale: Float)
    fun applyOrigin(origin: Long)
}
