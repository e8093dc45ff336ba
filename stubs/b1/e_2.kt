// Stands in for an R8 group of FlowCollector lambdas (R8 name b1.e_2); only kind 2 is written:
// NavHost's predictive back, each back event marks the back gesture in progress and hands its
// progress to the float state. Kind 6 is AnimatedVisibility's produceState of whether to dispose
// after exit: on each exitFinished value the scope first gets the dispose block (third, a State)
// asked with the transition's (second) target and current states, or false.
package b1

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o2_2
import kotlinx.coroutines.flow.FlowCollector

class e_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 6) {
            val transition = second as androidx.compose.animation.core.Transition<Any?>
            (first as MutableState<Any?>).value = if (value as Boolean) {
                ((third as androidx.compose.runtime.State<*>).value as (Any?, Any?) -> Any?)
                    .invoke(transition.targetState, transition.currentState)
            } else {
                false
            }
            return
        }
        if (kind != 2) throw UnsupportedOperationException("b1.e_2 kind $kind is not written")
        (second as MutableState<Any?>).value = true
        (third as o2_2).h((value as BackEventCompat).progress)
    }
}
