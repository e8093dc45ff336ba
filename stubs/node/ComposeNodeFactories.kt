// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the renamed name node.ComposeNodeFactories,
// as q2.g_2 (node.ComposeNodeSlots under other names): nodeConstructor = Constructor, setMeasurePolicy,
// setLocalMap = SetResolvedCompositionLocals, setCompositeKeyHash, attach = the node init block, setModifier.
package node

import q2.g_2

object ComposeNodeFactories {
    @JvmField val nodeConstructor = g_2.b
    @JvmField val setMeasurePolicy = g_2.f
    @JvmField val setLocalMap = g_2.e
    @JvmField val setCompositeKeyHash = g_2.g
    @JvmField val attach = g_2.h
    @JvmField val setModifier = g_2.d
    /** The companion itself, which app.ui.lambdas.SwitchLambda reads before it emits a node. */
    @JvmField val companion = this
}
