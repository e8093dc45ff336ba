// Stands in for androidx.compose.ui.Modifier.Node (R8 name r1.o_2), extending it: n = isAttached,
// c = kindSet, d = aggregateChildKindSet, e = parent, a_5 = node (kindSet,
// aggregateChildKindSet and parent are internal there); e and a_5 are read as stand-ins.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package r1

import androidx.compose.ui.Modifier

abstract class o_2 : Modifier.Node() {
    val n: Boolean get() = isAttached

    val c: Int get() = kinds(this)

    val d: Int get() = childKinds(this)

    val e: o_2? get() = parentOf(this) as o_2?

    val a_5: o_2 get() = node as o_2
}

// Read on the library type: the internal members are not reachable through this subclass.
private fun kinds(node: Modifier.Node): Int = node.kindSet

private fun childKinds(node: Modifier.Node): Int = node.aggregateChildKindSet

private fun parentOf(node: Modifier.Node): Modifier.Node? = node.parent
