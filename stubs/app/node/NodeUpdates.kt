// Stands in for compose-ui's node invalidation calls under the renamed package app.node: invalidate =
// LayoutModifierNode.invalidateMeasurement, invalidateDraw = DrawModifierNode.invalidateDraw (a node of
// neither kind is left alone).
package app.node

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

object NodeUpdates {
    @JvmStatic
    fun invalidate(node: Any) {
        (node as? LayoutModifierNode)?.invalidateMeasurement()
    }

    @JvmStatic
    fun invalidateDraw(node: Any) {
        (node as? DrawModifierNode)?.invalidateDraw()
    }
}
