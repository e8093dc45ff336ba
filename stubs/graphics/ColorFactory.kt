// Stands in for androidx.compose.ui.graphics.ColorKt under the renamed name
// graphics.ColorFactory (also graphics.Colors): fromArgb (also named Color and color) = Color(argb), toArgb(colour), as the raw Long Java code passes on; rectangleShape =
// RectangleShape (RectangleShapeKt).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

typealias Colors = ColorFactory

object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun Color(argb: Long): Long = fromArgb(argb)

    @JvmStatic
    fun color(argb: Long): Long = fromArgb(argb)

    @JvmStatic
    fun toArgb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()

    @JvmField val rectangleShape: Shape = RectangleShape
}
