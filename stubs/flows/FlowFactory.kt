// Stands in for kotlinx.coroutines.flow's MutableStateFlow()/MutableSharedFlow() factories
// (renamed), handing on to the real ones.
package flows

import kotlinx.coroutines.channels.BufferOverflow

object FlowFactory {
    @JvmStatic
    fun <T> MutableStateFlow(value: T): StateFlowImpl<T> = StateFlowImpl(kotlinx.coroutines.flow.MutableStateFlow(value))

    @JvmStatic
    fun <T> MutableSharedFlow(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): SharedFlowImpl<T> =
        SharedFlowImpl(kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow))
}
