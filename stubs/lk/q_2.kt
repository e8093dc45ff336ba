// Stands in for kotlinx.coroutines.CompletableDeferred (R8 name lk.q_2) under R8's member names:
// J = complete, n = await; every other member is the real one's (of wraps a real deferred).
package lk

import kotlinx.coroutines.CompletableDeferred

interface q_2<T> : CompletableDeferred<T> {
    fun J(value: T): Boolean = complete(value)

    suspend fun n(): T = await()

    companion object {
        fun <T> of(real: CompletableDeferred<T>): q_2<T> = object : q_2<T>, CompletableDeferred<T> by real {}
    }
}
