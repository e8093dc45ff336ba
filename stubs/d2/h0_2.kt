// Stands in for androidx.compose.ui.graphics.vector.VectorKt (R8 name d2.h0_2): a = DefaultFillType.
package d2

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.DefaultFillType

object h0_2 {
    @JvmStatic val a: PathFillType = DefaultFillType
}
