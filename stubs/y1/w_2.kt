// Stands in for androidx.compose.ui.graphics.RectangleShapeKt/ColorKt (R8 name y1.w_2):
// b = RectangleShape, c = Color(argb Int), d = Color(argb Long), colours as their raw Long value;
// t = luminance(colour), A = toArgb(colour).
package y1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.colorspace.ColorSpaces

object w_2 {
    @JvmField val b: Shape = RectangleShape

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun t(color: Long): Float = Color(color.toULong()).luminance()

    @JvmStatic
    fun A(color: Long): Int = Color(color.toULong()).toArgb()

    /** Color(red, green, blue, alpha, colorSpace); defaults mask 8 = alpha 1, 16 = sRGB. */
    @JvmStatic
    fun e(red: Float, green: Float, blue: Float, alpha: Float, defaults: Int): Long =
        Color(red, green, blue, if (defaults and 8 != 0) 1.0f else alpha, ColorSpaces.Srgb).value.toLong()
}
