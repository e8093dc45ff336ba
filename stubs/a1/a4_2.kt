// Stands in for an R8 group of compose text DisposableEffect results (R8 name a1.a4_2) whose dispose
// bodies the tree does not show; plain: kind picks the body, target is the captured state.
package a1

import androidx.compose.runtime.DisposableEffectResult

class a4_2(@JvmField val kind: Int, @JvmField val target: Any?) : DisposableEffectResult {
    override fun dispose() {}
}
