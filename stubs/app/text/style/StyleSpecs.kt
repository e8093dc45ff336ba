// Stands in for androidx.compose.ui.text.style's TextForegroundStyle, BaselineShift, TextGeometricTransform
// and TextDecoration as the values TaskDispatcher 22 reads; plain.
package app.text.style

class ForegroundStyle(private val color: Long) {
    fun colorValue(): Long = color
}

class ShiftSpec(@JvmField val multiplier: Float)

class TransformSpec(@JvmField val scaleX: Float, @JvmField val skewX: Float)

class DecorationSpec(@JvmField val mask: Int)
