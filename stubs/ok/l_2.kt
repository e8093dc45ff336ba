// Stands in for kotlinx.coroutines.flow StateFlowKt/SharedFlowKt (obfuscated facade): c and
// MutableStateFlow = MutableStateFlow(value), a = MutableSharedFlow(replay, extraBufferCapacity,
// onBufferOverflow), under their obfuscated types.
package ok

import kotlinx.coroutines.channels.BufferOverflow

object l_2 {
    @JvmStatic
    fun <T> c(value: T): z0_2<T> = z0_2(kotlinx.coroutines.flow.MutableStateFlow(value))

    @JvmStatic
    fun <T> MutableStateFlow(value: T): z0_2<T> = c(value)

    @JvmStatic
    fun <T> a(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): o0_2<T> =
        o0_2(kotlinx.coroutines.flow.MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow))
}
