// Stands in for compose-ui's LayoutNode internals under the renamed package runtime (internal in the library, so
// plain): the node (UiNode), its layout state (NodeState), OnPlacedModifierNode (PositionAwareNode),
// DelegatingNode (DelegateNode), requireCoordinator and the node stack's pop (NodeUtil); and media3's loudness
// controller holder (LoudnessHolder).
package runtime

import android.media.MediaCodec
import modifier.ChainNode
import vector.NodeVector

enum class NodeState { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

class LayoutInfo {
    var state: NodeState = NodeState.Idle
}

class NodeChain {
    var head: Any? = null
}

class UiNode {
    var pendingCount = 0
    val layoutInfo = LayoutInfo()
    val chain = NodeChain()
    var isDeactivated = false
    var needsUpdate = false
    private val childNodes = NodeVector(arrayOfNulls<UiNode>(16))

    fun hasPendingMeasure(): Boolean = false

    fun hasPendingLayout(): Boolean = false

    fun isAttached(): Boolean = true

    fun children(): NodeVector = childNodes
}

interface PositionAwareNode {
    fun onPlaced(coordinator: Any?)
}

open class DelegateNode : ChainNode() {
    var delegate: ChainNode? = null
}

object NodeUtil {
    @JvmStatic
    fun requireCoordinator(node: Any, kind: Int): Any? = null

    @JvmStatic
    fun pop(stack: NodeVector?): ChainNode? = stack?.removeLast() as ChainNode?
}

class LoudnessHolder {
    var controller: Any? = null
    var codecs: Any? = HashSet<MediaCodec>()

    @Suppress("UNCHECKED_CAST")
    fun removeCodec(codec: MediaCodec) {
        (codecs as HashSet<MediaCodec>).remove(codec)
    }
}
