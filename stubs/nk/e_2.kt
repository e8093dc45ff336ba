// Stands in for kotlinx.coroutines.channels.ChannelIterator (R8 name nk.e_2), wrapping a real one:
// b = hasNext in its compiled form, c = next().
package nk

import kotlinx.coroutines.channels.ChannelIterator

class e_2(@JvmField val real: ChannelIterator<Any?>) {
    fun b(continuation: kotlin.coroutines.Continuation<*>): Any? = pj.callSuspend(continuation) { real.hasNext() }

    fun c(): Any? = real.next()
}
