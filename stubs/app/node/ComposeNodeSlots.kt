// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the renamed name
// app.node.ComposeNodeSlots, as q2.g_2: nodeConstructor = Constructor, setLocalMap =
// SetResolvedCompositionLocals, setHash = SetCompositeKeyHash, onInit = the node init block (g_2.h).
package app.node

import q2.g_2

object ComposeNodeSlots {
    @JvmField val nodeConstructor = g_2.b
    @JvmField val setMeasurePolicy = g_2.f
    @JvmField val setLocalMap = g_2.e
    @JvmField val setHash = g_2.g
    @JvmField val onInit = g_2.h
    @JvmField val setModifier = g_2.d
}
