// Stands in for a foundation node that reads a CompositionLocal's bounds (R8 name v.r1_2; internal
// there, so plain): A = the bounds read from j1_2.a, B = their copy as h_2.
package v

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

abstract class r1_2 : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField
    var A: i_2? = null

    @JvmField
    var B: h_2? = null
}
