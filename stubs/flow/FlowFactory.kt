// Stands in for kotlinx.coroutines.flow StateFlowKt/SharedFlowKt (renamed facade): every state form is
// MutableStateFlow(value); sharedFlow/createSharedFlow is MutableSharedFlow with its default-argument
// mask (bit 1: no replay, so the Int is extraBufferCapacity; bit 4: default overflow).
package flow

import kotlinx.coroutines.channels.BufferOverflow

object FlowFactory {
    @JvmStatic
    fun <T> createState(value: T): MutableStateFlow<T> = MutableStateFlow(kotlinx.coroutines.flow.MutableStateFlow(value))

    @JvmStatic
    fun <T> createStateFlow(value: T): MutableStateFlow<T> = createState(value)

    @JvmStatic
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = createState(value)

    @JvmStatic
    fun <T> stateOf(value: T): MutableStateFlow<T> = createState(value)

    @JvmStatic
    fun <T> stateFlow(value: T): MutableStateFlow<T> = createState(value)

    @JvmStatic
    fun <T> stateFlowOf(value: T): MutableStateFlow<T> = createState(value)

    @JvmStatic
    fun <T> sharedFlow(value: Int, mask: Int, onBufferOverflow: BufferOverflow?): EffectChannel<T> {
        val replay = if (mask and 1 == 0) value else 0
        val extraBufferCapacity = if (mask and 1 != 0) value else 0
        val overflow = if (mask and 4 == 0) onBufferOverflow!! else BufferOverflow.SUSPEND
        return EffectChannel(kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, overflow))
    }

    @JvmStatic
    fun <T> createSharedFlow(value: Int, mask: Int, onBufferOverflow: BufferOverflow?): EffectChannel<T> =
        sharedFlow(value, mask, onBufferOverflow)
}
