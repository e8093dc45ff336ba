// Stands in for kotlinx.coroutines.flow StateFlowKt/SharedFlowKt (obfuscated facade): c and
// MutableStateFlow = MutableStateFlow(value), a = MutableSharedFlow(replay, extraBufferCapacity,
// onBufferOverflow) and b the same with its default-argument mask (bit 1: no replay, so the Int is
// extraBufferCapacity; bit 4: default overflow), under their obfuscated types; m = first(predicate)
// and h = collectLatest(action) in their compiled forms, k = emitAll(channel) (the channel consumed); j = distinctUntilChanged; p = launchIn(scope); i and b as shareIn's sharing uses them.
package ok

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

object l_2 {
    /** distinctUntilChanged(). */
    @JvmStatic
    fun j(flow: kotlinx.coroutines.flow.Flow<*>): kotlinx.coroutines.flow.Flow<Any?> =
        (flow as kotlinx.coroutines.flow.Flow<Any?>).distinctUntilChanged()

    /** launchIn(scope). */
    @JvmStatic
    fun p(flow: kotlinx.coroutines.flow.Flow<*>, scope: kotlinx.coroutines.CoroutineScope): kotlinx.coroutines.Job = flow.launchIn(scope)

    /** NO_VALUE, the marker shareIn's sharing starts from (kotlinx.coroutines' internal symbol). */
    @JvmField
    val b: ba.e_2 = ba.e_2("NO_VALUE")

    /**
     * configureSharing(upstream, replay = 1) as shareIn(replay 1) inlines it, for an upstream that is no
     * channel flow: the whole default buffer (64) less the replayed value, suspending, no own context.
     */
    @JvmStatic
    fun i(upstream: kotlinx.coroutines.flow.Flow<*>): m5.a1_2 =
        m5.a1_2(64 - 1, upstream, BufferOverflow.SUSPEND, kotlin.coroutines.EmptyCoroutineContext)

    /** first(predicate) in its compiled form; the predicate is a suspend (T) -> Boolean. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(flow: kotlinx.coroutines.flow.Flow<*>, predicate: Any, continuation: kotlin.coroutines.Continuation<*>): Any? =
        pj.callSuspend(continuation) { (flow as kotlinx.coroutines.flow.Flow<Any?>).first(predicate as suspend (Any?) -> Boolean) }

    /** collectLatest(action) in its compiled form; the action is a suspend (T) -> Unit. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(flow: kotlinx.coroutines.flow.Flow<*>, action: Any, continuation: kotlin.coroutines.Continuation<*>): Any? =
        pj.callSuspend(continuation) { (flow as kotlinx.coroutines.flow.Flow<Any?>).collectLatest(action as suspend (Any?) -> Unit) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun k(collector: kotlinx.coroutines.flow.FlowCollector<*>, channel: kotlinx.coroutines.channels.ReceiveChannel<*>, consume: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? =
        pj.callSuspend(continuation) {
            (collector as kotlinx.coroutines.flow.FlowCollector<Any?>).emitAll(channel as kotlinx.coroutines.channels.ReceiveChannel<Any?>)
        }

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
