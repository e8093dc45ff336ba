// Stands in for an R8 group of DisposableEffect bodies (R8 name lj.f_2), plain: on dispose, kind 22
// disposes a text context-menu holder (r0.c_2), kind 24 clears the focus (w1.l_2).
package lj

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class f_2(@JvmField val kind: Int, @JvmField val target: Any?) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        scope as DisposableEffectScope
        return object : DisposableEffectResult {
            override fun dispose() {
                when (kind) {
                    22 -> (target as r0.c_2).c()
                    else -> (target as w1.l_2).clearFocus(true)
                }
            }
        }
    }
}
