// Stands in for a compose-ui pointer helper (R8 name r2.y1_2; internal, so plain): a runs the
// node's handler (a suspend lambda of the app's bh.t_2 group) in its compiled (continuation-passing) form.
package r2

import kotlin.coroutines.Continuation

object y1_2 {
    @JvmStatic
    fun a(node: t0.n_2, handler: Any, continuation: Continuation<*>): Any? = Unit
}
