// Stands in for androidx.compose.ui.graphics.ColorKt under the renamed name
// graphics.ColorFactory: fromArgb (also named Color) = Color(argb), as the raw Long Java code passes on; rectangleShape =
// RectangleShape (RectangleShapeKt).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

    @JvmStatic
    fun Color(argb: Long): Long = fromArgb(argb)

    @JvmField val rectangleShape: Shape = RectangleShape
}
