// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (renamed twice): the read-only view
// asStateFlow() gives.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReadOnlyValueFlow<T>(flow: kotlinx.coroutines.flow.MutableStateFlow<T>) : StateFlow<T> by flow.asStateFlow()

class ReadOnlyStateFlow<T>(flow: kotlinx.coroutines.flow.MutableStateFlow<T>) : StateFlow<T> by flow.asStateFlow()
