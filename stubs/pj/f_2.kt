// Stands in for the stdlib's wrapper continuation of startCoroutineUninterceptedOrReturn on a plain suspend
// function (R8 name pj.f_2; private there): results go on to the completion.
package pj

import kotlin.coroutines.Continuation

class f_2(completion: Continuation<Any?>) : Continuation<Any?> by completion
