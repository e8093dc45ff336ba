// Stands in for kotlinx.coroutines.flow's debounce body (debounceInternal's scoped block, R8 name
// ok.k): it holds the timeout selector and the upstream flow; app.flow.TimedFlow kind 4 turns it into
// the debounced flow through the real debounce.
package ok

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class k(timeoutMillis: Any, upstream: Flow<*>, completion: Continuation<*>?) {
    @JvmField val timeoutMillis: (Any?) -> Long = timeoutMillis as (Any?) -> Long
    @JvmField val upstream: Flow<Any?> = upstream as Flow<Any?>
}
