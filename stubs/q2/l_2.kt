// Stands in for the ui node invalidation functions as R8 merged them (R8 name q2.l_2):
// m = invalidateSemantics, l = invalidateMeasurement, k = invalidateDraw, h = currentValueOf,
// v = requireLayoutNode (internal there).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q2

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutNode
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

    @JvmStatic
    fun <T> h(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)

    @JvmStatic
    fun v(node: DelegatableNode): g0_2 = g0_2(node.requireLayoutNode())
}
