// Stands in for the stdlib's wrapper continuation of startCoroutineUninterceptedOrReturn on a plain suspend
// function under a non-empty context (R8 name pj.g_2; private there): results go on to the completion.
package pj

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class g_2(completion: Continuation<Any?>, @Suppress("UNUSED_PARAMETER") context: CoroutineContext) : Continuation<Any?> by completion
