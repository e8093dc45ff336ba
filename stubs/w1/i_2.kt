// Stands in for androidx.compose.ui.focus.FocusInvalidationManager (R8 name w1.i_2; internal, and the
// 1.7.6 in use keeps other sets, so plain): a = the focus owner (h = activeFocusTargetNode, c = the
// root focus node, e = clearOwnerFocus), c = the focus targets and d = the focus event nodes waiting
// for invalidation, e = whether an invalidation is scheduled. A node set wraps androidx.collection's
// MutableScatterSet: a = metadata, b = elements, c = contains, l = remove, b() = clear.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w1

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet

class i_2(@JvmField val a: Owner) {
    @JvmField val c = NodeSet()
    @JvmField val d = NodeSet()
    @JvmField var e = false

    interface Owner {
        fun h(): FocusTarget?

        val c: FocusTarget

        fun e()
    }

    class NodeSet {
        private val real = MutableScatterSet<Any?>()

        val a: LongArray get() = (real as ScatterSet<Any?>).metadata

        val b: Array<Any?> get() = (real as ScatterSet<Any?>).elements

        fun c(node: Any?): Boolean = real.contains(node)

        fun l(node: Any?): Boolean = real.remove(node)

        fun b() = real.clear()
    }
}
