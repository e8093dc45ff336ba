// Stands in for kotlinx.coroutines.flow.StateFlowImpl (renamed, also named MutableStateFlow here): a
// MutableStateFlow handing every call on to the real one; updateState(expected, new) sets the value
// when expected is null or current.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package flow

open class MutableValueFlow<T>(private val flow: kotlinx.coroutines.flow.MutableStateFlow<T>) :
    kotlinx.coroutines.flow.MutableStateFlow<T> by flow {
    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any?): Boolean =
        if (expectedState == null) {
            flow.value = newState as T
            true
        } else {
            flow.compareAndSet(expectedState as T, newState as T)
        }
}

class MutableStateFlow<T>(flow: kotlinx.coroutines.flow.MutableStateFlow<T>) : MutableValueFlow<T>(flow)
