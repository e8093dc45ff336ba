// Stands in for the compose-runtime helpers R8 outlined under the renamed name app.outline.ComposeOutlines:
// rememberSource = remember { MutableInteractionSource() } once the slot is empty (as helpers.HashHelper),
// setCompositeKey = Updater.set(hash, SetCompositeKeyHash) then the node init block (as u_2.x and u_2.F).
package app.outline

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.interaction.ScopeHolder

object ComposeOutlines {
    @JvmStatic
    fun rememberSource(composer: t_2): ScopeHolder = ScopeHolder().also { composer.l0(it) }

    @JvmStatic
    fun setCompositeKey(hash: Int, composer: t_2, setter: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) {
        u_2.x(composer, hash, setter)
        u_2.F(initComposer, init)
    }
}
