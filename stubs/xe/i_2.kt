// Stands in for the DisposableEffect body of lifecycle-runtime-compose's LifecycleStartEffectImpl
// (R8 name xe.i_2; private in the library, so written out): it observes the owner's lifecycle, runs
// the effect on ON_START and its stop-or-dispose result on ON_STOP and on dispose.
package xe

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

class i_2(
    @JvmField val owner: LifecycleOwner?,
    @JvmField val scope: LifecycleStartStopEffectScope,
    @JvmField val effects: zj.d_2<*, *>,
) : zj.d_2<DisposableEffectScope, DisposableEffectResult> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val lifecycle = owner!!.lifecycle
        var result: LifecycleStopOrDisposeEffectResult? = null
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START ->
                    result = (effects as (LifecycleStartStopEffectScope) -> LifecycleStopOrDisposeEffectResult)(scope)
                Lifecycle.Event.ON_STOP -> {
                    result?.runStopOrDisposeEffect()
                    result = null
                }
                else -> {}
            }
        }
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
                result?.runStopOrDisposeEffect()
            }
        }
    }
}
