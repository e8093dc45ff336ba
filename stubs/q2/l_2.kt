// Stands in for the ui node invalidation functions as R8 merged them (R8 name q2.l_2):
// m = invalidateSemantics, l = invalidateMeasurement, k = invalidateDraw.
package q2

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics

object l_2 {
    @JvmStatic
    fun m(node: SemanticsModifierNode) = node.invalidateSemantics()

    @JvmStatic
    fun l(node: LayoutModifierNode) = node.invalidateMeasurement()

    @JvmStatic
    fun k(node: DrawModifierNode) = node.invalidateDraw()
}
