// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the renamed name node.NodeSetters,
// as q2.g_2. The decompiler named the setters by position: SetDensity is SetResolvedCompositionLocals,
// SetModifier the node init block (g_2.h) and SetLayoutDirection SetModifier, as the node sequence uses them.
package node

import q2.g_2

object NodeSetters {
    @JvmField val Constructor = g_2.b
    @JvmField val SetMeasurePolicy = g_2.f
    @JvmField val SetDensity = g_2.e
    @JvmField val SetCompositeKeyHash = g_2.g
    @JvmField val SetModifier = g_2.h
    @JvmField val SetLayoutDirection = g_2.d
}
