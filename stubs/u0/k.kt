// Stands in for foundation's TextStringSimpleNode (R8 name u0.k; internal to the library, which
// makes its own, so plain): a semantics, layout and draw node whose C is the text substitution.
package u0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

abstract class k : Modifier.Node(), SemanticsModifierNode, LayoutModifierNode, DrawModifierNode {
    @JvmField
    var C: Any? = null
}
