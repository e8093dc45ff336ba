// Stands in for kotlinx.coroutines.flow.SharedFlowImpl (renamed app.flow.EffectChannel): wraps a
// real MutableSharedFlow.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

class EffectChannel<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow
