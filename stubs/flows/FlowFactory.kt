// Stands in for kotlinx.coroutines.flow StateFlowKt/SharedFlowKt (renamed facade): MutableStateFlow(value)
// and MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow), under their renamed types.
package flows

import channels.BufferOverflow

object FlowFactory {
    @JvmStatic
    fun <T> MutableStateFlow(value: T): StateFlowImpl<T> =
        StateFlowImpl(kotlinx.coroutines.flow.MutableStateFlow(value))

    @JvmStatic
    fun <T> MutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): SharedFlowImpl<T> =
        SharedFlowImpl(kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow.real))
}
