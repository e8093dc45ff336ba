// Stands in for kotlinx.coroutines.flow.StateFlowImpl (obfuscated): a MutableStateFlow handing every
// call on to the real one; k(expected, new) is updateState (a null expected sets unconditionally),
// i = compareAndSet, j = the value's setter.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package ok

import kotlinx.coroutines.flow.MutableStateFlow

class z0_2<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    /** compareAndSet(expect, update). */
    fun i(expect: T, update: T): Boolean = flow.compareAndSet(expect, update)

    fun j(value: T) {
        flow.value = value
    }

    @Suppress("UNCHECKED_CAST")
    fun k(expectedState: Any?, newState: Any?): Boolean =
        if (expectedState == null) {
            flow.value = newState as T
            true
        } else {
            flow.compareAndSet(expectedState as T, newState as T)
        }
}
