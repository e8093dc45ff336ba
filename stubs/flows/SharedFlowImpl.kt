// Stands in for kotlinx.coroutines.flow.SharedFlowImpl (internal there): wraps a real MutableSharedFlow.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
package flows

import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowImpl<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow
