// Stands in for kotlinx.coroutines.flow.ReadonlySharedFlow (renamed): the read-only view asSharedFlow() gives (this class is that view).
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow

class ReadonlySharedFlow<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow
