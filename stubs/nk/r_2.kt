// Stands in for kotlinx.coroutines.channels.ChannelResult's statics (R8 name nk.r_2): a = getOrNull.
package nk

import kotlinx.coroutines.channels.ChannelResult

object r_2 {
    @JvmStatic
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()
}
