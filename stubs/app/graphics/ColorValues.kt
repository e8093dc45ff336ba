// Stands in for androidx.compose.ui.graphics's Color and RectangleShapeKt under the renamed names
// app.graphics.ColorValues (colours as their raw Long value: copyWithAlpha = Color.copy(alpha),
// scrimBase = Color.Black, cursor = Color.White: the search field's cursor on its dark box) and app.graphics.BasicShapes (rectangle = RectangleShape, as y1.w_2.b).
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object ColorValues {
    @JvmField val scrimBase: Long = Color.Black.value.toLong()
    @JvmField val cursor: Long = Color.White.value.toLong()

    @JvmStatic
    fun copyWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

object BasicShapes {
    @JvmField val rectangle: Shape = y1.w_2.b
}
