// Stands in for androidx.compose.ui.graphics.RectangleShapeKt/ColorKt (R8 name y1.w_2):
// b = RectangleShape.
package y1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object w_2 {
    @JvmField val b: Shape = RectangleShape
}
