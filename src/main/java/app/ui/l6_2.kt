// An R8 group of FlowCollector lambdas (R8 name app.ui.l6_2): kind 9 keeps each value in
// the ref a and passes it on to the collector b; kind 4 hands each tracked event to the reporter a
// (EventReporter.report); kind 10 hands each pager page to the callback a and keeps it in the state b;
// kind 11 animates the Animatable a to each value in the scope b; kind 12 hands each value to the
// callback a while the check b holds.
package app.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class l6_2(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            9 -> {
                (a as kotlin.jvm.internal.c0_2<Any?>).a = value
                (b as FlowCollector<Any?>).emit(value)
            }
            10 -> {
                (b as androidx.compose.runtime.MutableState<Any?>).value = value
                (a as (Any?) -> Any?).invoke(value)
            }
            11 -> (b as kotlinx.coroutines.CoroutineScope).launch {
                ((a as t.c_2).real as androidx.compose.animation.core.Animatable<Any?, *>).animateTo(value)
            }
            12 -> if ((b as () -> Any?).invoke() == true) (a as (Any?) -> Any?).invoke(value)
            4 -> if (value != null) (a as app.coroutine.EventReporter).report(value.toString())
        }
    }
}
