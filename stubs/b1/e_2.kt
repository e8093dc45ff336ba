// Stands in for an R8 group of FlowCollector lambdas (R8 name b1.e_2); only kind 2 is written:
// NavHost's predictive back, each back event marks the back gesture in progress and hands its
// progress to the float state.
package b1

import androidx.activity.BackEventCompat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o2_2
import kotlinx.coroutines.flow.FlowCollector

class e_2(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind != 2) throw UnsupportedOperationException("b1.e_2 kind $kind is not written")
        (second as MutableState<Any?>).value = true
        (third as o2_2).h((value as BackEventCompat).progress)
    }
}
