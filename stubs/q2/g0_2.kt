// Stands in for androidx.compose.ui.node.LayoutNode (R8 name q2.g0_2; internal there), wrapping the
// real one: G = its node chain (g = head, f = tail), v() = its parent.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package q2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeChain

class g0_2(private val real: Any) {
    val G: Chain get() = Chain((real as LayoutNode).nodes)

    fun v(): g0_2? = (real as LayoutNode).parent?.let { g0_2(it) }

    class Chain(private val nodes: Any) {
        val g: Modifier.Node get() = (nodes as NodeChain).head

        val f: Modifier.Node get() = (nodes as NodeChain).tail
    }
}
