// Stands in for compose-ui's SemanticsNodeWithAdjustedBounds (R8 name y2.t_2; internal, so plain):
// a = the node, whose d = its configuration, whose a = its properties (g = get by key; an
// AccessibilityAction comes back as y2.a_2).
package y2

import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

class t_2(@JvmField val a: Node?) {
    class Node(real: SemanticsNode) {
        @JvmField
        val d = Config(real.config)
    }

    class Config(real: SemanticsConfiguration) {
        @JvmField
        val a = Props(real)
    }

    class Props(private val real: SemanticsConfiguration) {
        @Suppress("UNCHECKED_CAST")
        fun g(key: Any?): Any? =
            real.getOrElseNullable(key as SemanticsPropertyKey<Any?>) { null }.let { if (it is AccessibilityAction<*>) a_2(it) else it }
    }
}
