// Stands in for androidx.compose.ui.Modifier.Node (R8 name r1.o_2), extending it: n = isAttached.
package r1

import androidx.compose.ui.Modifier

abstract class o_2 : Modifier.Node() {
    val n: Boolean get() = isAttached
}
