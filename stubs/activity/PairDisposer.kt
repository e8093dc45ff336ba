// Stands in for the stop-or-dispose result of activity-compose's back handler start effect (renamed
// activity.PairDisposer): on stop or disposal both callbacks of the pair are disabled again.
package activity

import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import back.BackCallback
import owner.StateRef
import result.ResultCallback

class PairDisposer(@JvmField val scope: StateRef, @JvmField val pair: CallbackPair, @Suppress("UNUSED_PARAMETER") kind: Int) :
    LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        (pair.a as BackCallback).updateEnabled(false)
        (pair.b as ResultCallback).updateEnabled(false)
    }
}
