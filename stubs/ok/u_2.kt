// Stands in for kotlinx.coroutines.flow's merged transform flows (R8 name ok.u_2), handing on to the
// real operators: kind 1 = onEach(action), action a suspend lambda object of one argument.
package ok

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onEach

@Suppress("UNCHECKED_CAST")
class u_2(upstream: Flow<*>, action: Any, kind: Int) : Flow<Any?> {
    private val flow: Flow<Any?> = when (kind) {
        1 -> (upstream as Flow<Any?>).onEach(action as suspend (Any?) -> Unit)
        else -> throw IllegalArgumentException("kind $kind")
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}
