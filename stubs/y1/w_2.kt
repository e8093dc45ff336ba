// Stands in for androidx.compose.ui.graphics.RectangleShapeKt/ColorKt (R8 name y1.w_2):
// b = RectangleShape, c = Color(argb Int), d = Color(argb Long), colours as their raw Long value;
// t = luminance(colour), A = toArgb(colour); R8 merged ImageBitmapKt/CanvasKt in: g(width, height,
// config) = ImageBitmap (config 1 Alpha8, 2 Rgb565, else Argb8888), a(bitmap) = Canvas(bitmap);
// GraphicsLayerModifierKt too: o(modifier, block) = graphicsLayer(block).
package y1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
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

    @JvmStatic
    fun g(width: Int, height: Int, config: Int): d_2 = d_2(
        android.graphics.Bitmap.createBitmap(
            width, height,
            when (config) {
                1 -> android.graphics.Bitmap.Config.ALPHA_8
                2 -> android.graphics.Bitmap.Config.RGB_565
                else -> android.graphics.Bitmap.Config.ARGB_8888
            },
        ),
    )

    @JvmStatic
    fun a(bitmap: androidx.compose.ui.graphics.ImageBitmap): a_2 = a_2(androidx.compose.ui.graphics.Canvas(bitmap))

    @JvmStatic
    fun o(modifier: androidx.compose.ui.Modifier, block: (Any?) -> Unit): r1.p_2 =
        r1.p_2.of(modifier.graphicsLayer { block(this) })
}
