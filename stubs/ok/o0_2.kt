// Stands in for kotlinx.coroutines.flow.SharedFlowImpl (obfuscated): a MutableSharedFlow handing every
// call on to the real one; k = collect in its compiled form.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package ok

import kotlinx.coroutines.flow.MutableSharedFlow

class o0_2<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow {
    companion object {
        /** collect(collector) in its compiled form. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun k(flow: o0_2<*>, collector: kotlinx.coroutines.flow.FlowCollector<*>, continuation: kotlin.coroutines.Continuation<*>): Any? =
            pj.callSuspend(continuation) { (flow as o0_2<Any?>).collect(collector as kotlinx.coroutines.flow.FlowCollector<Any?>) }
    }
}
