// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the renamed package app.node, as
// q2.g_2: constructor = Constructor, setMeasurePolicy, setLocalMap = SetResolvedCompositionLocals,
// setCompositeKey = SetCompositeKeyHash, applyKey = the node init block, setModifier = SetModifier.
// NodeFactory, NodeSetter and NodeUpdate are their types (Function0/2/1), handing on to the real ones.
package app.node

import q2.g_2

class NodeFactory(real: () -> Any?) : () -> Any? by real

class NodeSetter(real: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? by real

class NodeUpdate(real: (Any?) -> Unit) : (Any?) -> Unit by real

object NodeSetters {
    @Suppress("UNCHECKED_CAST")
    private fun setter(real: Function2<*, *, *>) = NodeSetter(real as (Any?, Any?) -> Any?)

    @Suppress("UNCHECKED_CAST")
    @JvmField val constructor = NodeFactory(g_2.b as () -> Any?)
    @JvmField val setMeasurePolicy = setter(g_2.f)
    @JvmField val setLocalMap = setter(g_2.e)
    @JvmField val setCompositeKey = setter(g_2.g)
    @JvmField val applyKey = NodeUpdate(g_2.h)
    @JvmField val setModifier = setter(g_2.d)
}
