// Stands in for androidx.compose.ui.unit.Constraints' getters (R8 name n3.a_2) on the packed value:
// c = hasBoundedHeight, d = hasBoundedWidth, h = maxWidth, j = minWidth, g = maxHeight.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n3

import androidx.compose.ui.unit.Constraints

object a_2 {
    @JvmStatic fun c(constraints: Long): Boolean = Constraints(constraints).hasBoundedHeight

    @JvmStatic fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic fun j(constraints: Long): Int = Constraints(constraints).minWidth

    @JvmStatic fun g(constraints: Long): Int = Constraints(constraints).maxHeight
}
