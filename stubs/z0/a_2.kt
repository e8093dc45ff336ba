// Stands in for foundation's debug indication instance (R8 name z0.a_2; internal there, so plain): a
// draw node.
package z0

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

abstract class a_2 : Modifier.Node(), DrawModifierNode
