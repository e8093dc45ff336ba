// Stands in for foundation's RoundedCornerShapeKt under the renamed name shapes.ShapeHelper: rounded =
// RoundedCornerShape(size in dp), as j0.e_2.a.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import j0.e_2

object ShapeHelper {
    @JvmStatic
    fun rounded(size: Float): RoundedCornerShape = e_2.a(size)
}
