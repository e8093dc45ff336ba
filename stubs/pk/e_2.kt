// Stands in for kotlinx.coroutines.flow.internal.ChannelFlow (obfuscated; internal to the library,
// so plain): e = collectTo(scope) in its compiled form, h = produceImpl(scope) (a channel that collectTo fills).
package pk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.produce

abstract class e_2<T> {
    abstract fun e(scope: ProducerScope<*>, continuation: Continuation<*>): Any?

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun h(scope: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.channels.ReceiveChannel<T> =
        scope.produce { kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { e(this, it) } }
}
