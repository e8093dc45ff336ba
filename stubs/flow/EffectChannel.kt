// Stands in for kotlinx.coroutines.flow.SharedFlowImpl (renamed): a MutableSharedFlow handing every
// call on to the real one.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package flow

import kotlinx.coroutines.flow.MutableSharedFlow

class EffectChannel<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow
