// Stands in for runtime's collectAsState collector (renamed androidx.compose.runtime.CollectorBridge, kind 0): each
// value the flow emits becomes the produceState scope's value.
package androidx.compose.runtime

import kotlinx.coroutines.flow.FlowCollector

class CollectorBridge(private val scope: ProduceStateScope<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
