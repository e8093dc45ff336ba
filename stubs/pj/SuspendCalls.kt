// Stands in for kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn as the compiled
// (JVM-form) suspend calls use it: the block runs on the caller's continuation and returns its
// result or COROUTINE_SUSPENDED.
package pj

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
fun callSuspend(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
