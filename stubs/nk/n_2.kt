// Stands in for kotlinx.coroutines.channels.Channel as R8 names its members (R8 name nk.n_2), wrapping
// a real one: iterator() = its iterator, g = tryReceive(), send = send.
package nk

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult

class n_2(@JvmField val real: Channel<Any?>) {
    operator fun iterator(): e_2 = e_2(real.iterator())

    @JvmName("g")
    fun g(): ChannelResult<Any?> = real.tryReceive()

    suspend fun send(element: Any?) = real.send(element)
}
