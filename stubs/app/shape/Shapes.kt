// Stands in for foundation's RoundedCornerShapeKt under the renamed name app.shape.Shapes: rounded(dp) =
// RoundedCornerShape(size in dp), as j0.e_2.a; circle = CircleShape.
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape

object Shapes {
    @JvmStatic
    fun rounded(size: Number): RoundedCornerShape = j0.e_2.a(size.toFloat())

    @JvmField val circle: RoundedCornerShape = androidx.compose.foundation.shape.CircleShape
}
