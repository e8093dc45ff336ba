// Stands in for kotlinx.coroutines.flow's MutableSharedFlow() factory (renamed
// app.flow.FlowFactory), handing on to the real one; create = MutableStateFlow(value) as ok.z0_2.
package app.flow

object FlowFactory {
    @JvmStatic
    fun <T> createChannel(replay: Int, extraBufferCapacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): EffectChannel<T> =
        EffectChannel(kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow))

    @JvmStatic
    fun <T> create(value: T): ok.z0_2<T> = ok.l_2.c(value)
}
