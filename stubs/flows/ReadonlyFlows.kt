// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow/ReadonlySharedFlow (internal there):
// the read-only views asStateFlow()/asSharedFlow() give.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
package flows

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Unlike the library's read-only view, it implements only StateFlow, not the library's internal
 * fusible or cancellable flow types.
 */
class ReadonlyStateFlow<T>(flow: MutableStateFlow<T>) : StateFlow<T> by flow.asStateFlow()

class ReadonlySharedFlow<T>(flow: MutableSharedFlow<T>) : SharedFlow<T> by flow.asSharedFlow()
