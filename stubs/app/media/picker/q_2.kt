// Stands in for foundation's TextStringSimpleNode as the picker's lambda group names it (R8 name q_2;
// internal there, so plain): a text node that is a semantics, layout and draw node; y = its text
// substitution.
package app.media.picker

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.SemanticsModifierNode

abstract class q_2 : Modifier.Node(), SemanticsModifierNode, LayoutModifierNode, DrawModifierNode {
    @JvmField
    var y: Any? = null
}
