// Stands in for kotlinx.coroutines.CancellableContinuationImpl (R8 name lk.k), wrapping the real one:
// r = initCancellability, t = invokeOnCancellation, q = getResult, B(dispatcher) = resumeUndispatched(Unit).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

class k<T>(mode: Int, delegate: Continuation<T>) {
    private val real = CancellableContinuationImpl(delegate, mode)

    fun r() = real.initCancellability()

    fun t(handler: (Throwable?) -> Unit) = real.invokeOnCancellation(handler)

    fun q(): Any? = real.getResult()

    @Suppress("UNCHECKED_CAST")
    fun B(dispatcher: mk.d_2) = with(real as CancellableContinuationImpl<Unit>) { dispatcher.resumeUndispatched(Unit) }
}
