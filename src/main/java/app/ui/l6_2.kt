// An R8 group of FlowCollector lambdas (R8 name app.ui.l6_2): kind 9 keeps each value in
// the ref a and passes it on to the collector b; kind 4 hands each tracked event to the reporter a
// (EventReporter.report).
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class l6_2(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> {
                (a as kotlin.jvm.internal.c0_2<Any?>).a = value
                (b as FlowCollector<Any?>).emit(value)
            }
            4 -> if (value != null) (a as app.coroutine.EventReporter).report(value.toString())
        }
    }
}
