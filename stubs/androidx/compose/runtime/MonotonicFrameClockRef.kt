// Stands in for androidx.compose.runtime.MonotonicFrameClock as u_2.w returns it (R8-renamed),
// wrapping the real one: c = withFrameNanos(onFrame) in its compiled form.
package androidx.compose.runtime

import kotlin.coroutines.Continuation

class MonotonicFrameClockRef(@JvmField val real: MonotonicFrameClock) {
    @Suppress("UNCHECKED_CAST")
    fun c(onFrame: Function1<Long, *>, continuation: Continuation<*>): Any? =
        pj.callSuspend(continuation) { real.withFrameNanos(onFrame as (Long) -> Any?) }

    /** The same, called from Kotlin. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("withFrame")
    suspend fun c(onFrame: Function1<Long, *>): Any? = real.withFrameNanos(onFrame as (Long) -> Any?)
}
