// Stands in for androidx.compose.ui.graphics.RectangleShapeKt/ColorKt (R8 name y1.w_2):
// b = RectangleShape, c = Color(argb Int), d = Color(argb Long), colours as their raw Long value.
package y1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object w_2 {
    @JvmField val b: Shape = RectangleShape

    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
