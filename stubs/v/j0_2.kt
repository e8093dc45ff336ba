// Stands in for foundation's FocusableNode (R8 name v.j0_2; internal in foundation, so plain): a
// modifier node that reads composition locals. Only the R8 lambda merged into app/ranking/ActionTask
// (kind 6, its pinnable-container read) names it; v_3 = its focus target node (LoreCallbackRef 7).
package v

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

abstract class j0_2 : Modifier.Node(), CompositionLocalConsumerModifierNode {
    abstract val v_3: w1.FocusTarget
}
