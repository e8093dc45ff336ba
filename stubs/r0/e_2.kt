// Stands in for foundation's text context-menu session handler (R8 name r0.e_2; foundation 1.8+, none in
// the 1.7.6 in use, so plain): a = the session on a node, in its compiled form.
package r0

fun interface e_2 {
    fun a(node: q0.j_2, continuation: kotlin.coroutines.Continuation<*>): Any?
}
