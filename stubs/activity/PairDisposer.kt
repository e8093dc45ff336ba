// Stands in for the stop-or-dispose result of activity-compose's back handler start effect (renamed
// activity.PairDisposer): on stop or disposal the handler is disabled again.
package activity

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import owner.StateRef

class PairDisposer(@JvmField val scope: StateRef, @JvmField val handler: OnBackPressedCallback, @Suppress("UNUSED_PARAMETER") kind: Int) :
    LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        handler.isEnabled = false
    }
}
