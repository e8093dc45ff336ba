// Stands in for foundation's RoundedCornerShapeKt under the renamed name app.shape.CornerShapes: rounded =
// RoundedCornerShape(size in dp), as j0.e_2.a (a whole number, as the decompiled callers pass it).
package app.shape

import androidx.compose.foundation.shape.RoundedCornerShape

object CornerShapes {
    @JvmStatic
    fun rounded(size: Number): RoundedCornerShape = j0.e_2.a(size.toFloat())
}
