// Stands in for a compose-ui gesture helper (R8 name u0.c_2; internal, so plain): c runs the node's
// action in its compiled (continuation-passing) form.
package u0

import kotlin.coroutines.Continuation

object c_2 {
    @JvmStatic
    fun c(node: q3.n_2, action: d2.j0_2, continuation: Continuation<*>): Any? = Unit
}
