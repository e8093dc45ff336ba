// Stands in for kotlinx.coroutines.flow.SharedFlowImpl (renamed): a MutableSharedFlow handing every call
// on to the real one.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowImpl<T>(real: MutableSharedFlow<T>) : MutableSharedFlow<T> by real
