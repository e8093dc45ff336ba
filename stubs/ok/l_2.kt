// Stands in for kotlinx.coroutines.flow StateFlowKt/SharedFlowKt (obfuscated facade): c and
// MutableStateFlow = MutableStateFlow(value), a = MutableSharedFlow(replay, extraBufferCapacity,
// onBufferOverflow) and b the same with its default-argument mask (bit 1: no replay, so the Int is
// extraBufferCapacity; bit 4: default overflow), under their obfuscated types.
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

    @JvmStatic
    fun <T> b(value: Int, mask: Int, onBufferOverflow: BufferOverflow?): o0_2<T> {
        val replay = if (mask and 1 == 0) value else 0
        val extraBufferCapacity = if (mask and 1 != 0) value else 0
        val overflow = if (mask and 4 == 0) onBufferOverflow!! else BufferOverflow.SUSPEND
        return a(replay, extraBufferCapacity, overflow)
    }
}
