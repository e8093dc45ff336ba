// Stands in for the coroutine the stdlib's createCoroutineUnintercepted makes from a plain suspend function
// (R8 name pj.d_2; private there): the real one, made by that function.
package pj

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

@Suppress("UNCHECKED_CAST")
class d_2(completion: Continuation<Any?>, receiver: Any?, block: (Any?, Any?) -> Any?) :
    Continuation<Any?> by (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
