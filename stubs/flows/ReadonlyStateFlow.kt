// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (renamed): the read-only view asStateFlow() gives (this class is that view).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

class ReadonlyStateFlow<T>(flow: StateFlow<T>) : StateFlow<T> by flow
