// Stands in for kotlinx.coroutines.flow.StateFlowImpl (renamed): a MutableStateFlow handing every call
// on to the real one; updateState(expected, new) sets the value when expected is null or current.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

class StateFlowImpl<T>(private val real: MutableStateFlow<T>) : MutableStateFlow<T> by real {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any?): Boolean =
        if (expectedState == null) {
            real.value = newState as T
            true
        } else {
            real.compareAndSet(expectedState as T, newState as T)
        }
}
