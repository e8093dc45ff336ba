// Stands in for kotlinx.coroutines.flow.SharedFlowImpl (obfuscated): a MutableSharedFlow handing every
// call on to the real one.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package ok

import kotlinx.coroutines.flow.MutableSharedFlow

class o0_2<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow
