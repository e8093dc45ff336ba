// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow (obfuscated): the read-only view
// asStateFlow() gives.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package ok

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class k0_2<T>(flow: MutableStateFlow<T>) : StateFlow<T> by flow.asStateFlow()
