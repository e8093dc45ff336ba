// Stands in for kotlinx.coroutines.flow.StateFlowImpl (internal there): wraps a real MutableStateFlow.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
package flows

import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowImpl<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    /** A null [expectedState] sets unconditionally; else it sets only from [expectedState]. */
    fun updateState(expectedState: Any?, newState: T): Boolean =
        if (expectedState == null) { flow.value = newState; true } else flow.compareAndSet(expectedState as T, newState)
}
