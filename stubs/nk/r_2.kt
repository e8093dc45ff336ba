// Stands in for kotlinx.coroutines.channels.ChannelResult's statics (R8 name nk.r_2): a = getOrNull (of
// a ChannelResult, or of its unboxed value as Java holds it).
package nk

import kotlinx.coroutines.channels.ChannelResult

object r_2 {
    @JvmStatic
    fun a(result: ChannelResult<Any?>): Any? = result.getOrNull()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(result: Any?): Any? =
        (ChannelResult::class.java.getMethod("box-impl", Any::class.java).invoke(null, result) as ChannelResult<Any?>).getOrNull()
}
