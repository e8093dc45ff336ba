// Stands in for kotlinx.coroutines.CancellableContinuationImpl (R8 name lk.k), wrapping the real one:
// r = initCancellability, t = invokeOnCancellation, q = getResult.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

class k<T>(mode: Int, delegate: Continuation<T>) {
    private val real = CancellableContinuationImpl(delegate, mode)

    fun r() = real.initCancellability()

    fun t(handler: (Throwable?) -> Unit) = real.invokeOnCancellation(handler)

    fun q(): Any? = real.getResult()
}
