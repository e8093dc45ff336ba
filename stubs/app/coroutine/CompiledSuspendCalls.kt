// Stands in for the compiled (continuation-last) forms of library suspend calls that
// app.coroutine.SuspendWorker's state machine makes: FlowCollector.emit, Flow.collect,
// MutableInteractionSource.emit (R8 name a) and DataStore.updateData (R8 name b).
package app.coroutine

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.datastore.core.DataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T> FlowCollector<T>.emit(value: T, continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { emit(value) }

@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: FlowCollector<*>, continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

fun MutableInteractionSource.a(interaction: Interaction, continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { emit(interaction) }

@Suppress("UNCHECKED_CAST")
fun <T> DataStore<T>.b(transform: Any, continuation: Continuation<*>): Any? =
    pj.callSuspend(continuation) { updateData(transform as suspend (T) -> T) }
