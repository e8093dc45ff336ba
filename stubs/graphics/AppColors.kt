// Stands in for androidx.compose.ui.graphics.Color under the renamed name graphics.AppColors (a
// colour held as its raw Color value), with fromRgba = Color(r, g, b, a), toArgb and
// compositeOver from ColorKt; white (also named defaultColor, and foreground or primary: the text colour of the dark
// pages) = Color.White, black = Color.Black and withAlpha (also named
// copyWithAlpha) = copy(alpha) on raw Long colours.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb

class AppColors(@JvmField val value: Long) {
    val color: Color get() = Color(value.toULong())

    override fun equals(other: Any?) = other is AppColors && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = color.toString()

    companion object {
        @JvmField val white: Long = Color.White.value.toLong()
        @JvmField val defaultColor: Long = white
        @JvmField val foreground: Long = white
        @JvmField val primary: Long = white
        @JvmField val black: Long = Color.Black.value.toLong()

        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        @JvmStatic
        fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
    }
}

private fun of(color: Color) = AppColors(color.value.toLong())

fun fromRgba(red: Float, green: Float, blue: Float, alpha: Float): AppColors = of(Color(red, green, blue, alpha))

fun AppColors.toArgb(): Int = color.toArgb()

fun AppColors.compositeOver(background: AppColors): AppColors = of(color.compositeOver(background.color))
