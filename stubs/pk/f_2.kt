// Stands in for kotlinx.coroutines.flow.internal.ChannelFlowOperator (obfuscated; internal to the
// library, so plain): i = flowCollect(collector) in its compiled form.
package pk

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

abstract class f_2<T> {
    abstract fun i(collector: FlowCollector<*>, continuation: Continuation<*>): Any?
}
