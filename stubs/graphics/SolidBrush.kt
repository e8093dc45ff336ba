// Stands in for androidx.compose.ui.graphics.SolidColor under the renamed name graphics.SolidBrush,
// and Color's named colours as graphics.ColorValues (black; white, transparent and lightGray as their raw Long
// value, withAlpha(alpha, colour) = colour.copy(alpha)).
package graphics

import androidx.compose.ui.graphics.Color

typealias SolidBrush = androidx.compose.ui.graphics.SolidColor

object ColorValues {
    val black = Color.Black
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    @JvmField val lightGray: Long = Color.LightGray.value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
