// Stands in for the stdlib's createCoroutineUnintercepted coroutine of a plain suspend function under a
// non-empty context (R8 name pj.e_2; private there): the real one, made by that function.
package pj

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

@Suppress("UNCHECKED_CAST")
class e_2(completion: Continuation<Any?>, @Suppress("UNUSED_PARAMETER") context: CoroutineContext, block: (Any?, Any?) -> Any?, receiver: Any?) :
    Continuation<Any?> by (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
