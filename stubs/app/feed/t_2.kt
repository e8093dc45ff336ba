// Stands in for the sharing coroutine of kotlinx.coroutines' shareIn (launchSharing's block, R8 merged into
// app.feed as t_2): EventBus shares eagerly, so it collects the upstream into the shared flow at once.
package app.feed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted

class t_2(
    @Suppress("UNUSED_PARAMETER") started: SharingStarted,
    private val upstream: Flow<*>,
    private val shared: FlowCollector<*>,
    @Suppress("UNUSED_PARAMETER") initialValue: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (upstream as Flow<Any?>).collect(shared as FlowCollector<Any?>)
    }
}
