// Stands in for an R8 group of FlowCollector lambdas (R8 name a1.h0_2): kind 14 sends each value to
// the producer scope b (channelFlow's collect { send(it) }); the other kinds (16, 18) are library
// internals of compose's text input and are plain.
package a1

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class h0_2(@JvmField val kind: Int, @JvmField val b: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 14) (b as ProducerScope<Any?>).send(value)
    }
}
