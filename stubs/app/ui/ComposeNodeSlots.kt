// Stands in for the runtime's node helpers in compiled form under the renamed name app.ui.ComposeNodeSlots
// (app/ui/content2/ScreenContentLambda's): set/setKeyHash = Updater.set, apply = Updater.init,
// launchedEffect = LaunchedEffect with one key; each hands on to u_2.
package app.ui

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2

object ComposeNodeSlots {
    @JvmStatic
    fun set(composer: t_2, value: Any?, setter: Function2<*, *, *>) = u_2.J(composer, value, setter)

    @JvmStatic
    fun setKeyHash(composer: t_2, hash: Int, setter: Function2<*, *, *>) = u_2.x(composer, hash, setter)

    @JvmStatic
    fun apply(composer: t_2, block: Function1<*, *>) = u_2.F(composer, block)

    @JvmStatic
    fun launchedEffect(composer: t_2, key: Any?, block: Any) = u_2.f(composer, key, block)
}
