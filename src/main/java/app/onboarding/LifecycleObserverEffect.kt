/*
 * Registers a LifecycleStateSetter built around state with lifecycleOwner's lifecycle, then
 * returns a b1_2 built from the owner, a number and that observer. kind 0 uses setter variant 0
 * with 8, and any other kind uses variant 1 with 16.
 */
package app.onboarding

import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.runtime.j0_2
import androidx.compose.runtime.z0_2
import androidx.lifecycle.u_2

class LifecycleObserverEffect(
    val lifecycleOwner: u_2,
    val state: z0_2<Boolean>,
    val kind: Int
) : (j0_2) -> Any {

    override fun invoke(`$this$DisposableEffect`: j0_2): Any {
        return when (kind) {
            0 -> {
                val observer = LifecycleStateSetter(state, 0)
                lifecycleOwner.lifecycle.addObserver(observer)
                // The observer is added before b1_2 is built, and the b1_2 receives that same
                // observer instance.
                b1_2(lifecycleOwner, 8, observer)
            }
            else -> {
                val observer = LifecycleStateSetter(state, 1)
                lifecycleOwner.lifecycle.addObserver(observer)
                b1_2(lifecycleOwner, 16, observer)
            }
        }
    }
}
