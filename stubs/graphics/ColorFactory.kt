// Stands in for androidx.compose.ui.graphics.ColorKt under the renamed name
// graphics.ColorFactory: fromArgb = Color(argb), as the raw Long Java code passes on; rectangleShape =
// RectangleShape (RectangleShapeKt).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorFactory {
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmField val rectangleShape: Shape = RectangleShape
}
