// Stands in for the animated-scale helpers of SwitchLambda 0 (R8 outlines in app.ui): the scope's extents at a
// fraction and the centre as the transform origin (TransformOrigin.Center, packed 0.5f/0.5f).
package app.ui

import graphics.DrawScope

object Geometry {
    @JvmField
    val origin: Long = (0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic
    fun horizontalExtent(scope: DrawScope, fraction: Float): Float = scope.width * fraction

    @JvmStatic
    fun verticalExtent(scope: DrawScope, fraction: Float): Float = scope.height * fraction
}
