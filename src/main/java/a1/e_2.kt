package a1

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.media.picker.bindLifecycleState

/**
 * Restart lambdas of an R8 group (R8 name a1.e_2): kind 15 runs MediaPickerKt.bindLifecycleState
 * again with the same arguments and the caller's changed flags, bit 1 forced.
 */
class e_2(
    @JvmField val key1: Boolean?,
    @JvmField val key2: Any?,
    @JvmField val owner: androidx.lifecycle.u_2?,
    @JvmField val effect: zj.d_2<*, *>,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        bindLifecycleState(key1, key2, owner, effect, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
