// Stands in for kotlinx.coroutines.flow's merged operator flows (renamed app.flow.TimedFlow), handing
// on to the real operators: kind 4 = the scoped flow of an ok.k debounce body (debounce(timeout)),
// kind 3 = filterNotNull().
@file:OptIn(kotlinx.coroutines.FlowPreview::class)

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull

@Suppress("UNCHECKED_CAST")
class TimedFlow(kind: Int, upstream: Any) : Flow<Any?> {
    private val flow: Flow<Any?> = when (kind) {
        4 -> (upstream as ok.k).let { it.upstream.debounce(it.timeoutMillis) }
        3 -> (upstream as Flow<Any?>).filterNotNull()
        else -> throw IllegalArgumentException("kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
