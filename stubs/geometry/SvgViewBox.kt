// Stands in for androidsvg's SVG.Box (package-private; renamed geometry.SvgViewBox): min corner and size.
package geometry

class SvgViewBox(val minX: Float, val minY: Float, val width: Float, val height: Float) {
    fun maxX(): Float = minX + width
    fun maxY(): Float = minY + height
}
