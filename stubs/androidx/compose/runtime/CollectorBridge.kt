// Stands in for the collector of the runtime's collectAsState (renamed CollectorBridge; kind 0): each
// value the flow gives becomes the produced state's value.
package androidx.compose.runtime

import kotlinx.coroutines.flow.FlowCollector

class CollectorBridge(@JvmField val scope: ProduceStateScope<Any?>, @JvmField val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
