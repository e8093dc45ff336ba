// Stands in for R8-outlined runtime code under the renamed name app.ui.NodeUpdates: setKeyHash =
// the body of Updater.set(compositeKeyHash, SetCompositeKeyHash) once the caller found the value
// changed: remember the value, then apply the setter to the node; setKeyHashAndInit = Updater.set(hash,
// SetCompositeKeyHash) then Updater.init(block), as u_2.x and u_2.F.
package app.ui

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2

object NodeUpdates {
    @JvmStatic
    fun setKeyHash(value: Int, composer: t_2, key: Int, setter: Function2<*, *, *>) {
        composer.l0(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(key, setter as Function2<Any?, Int, Unit>)
    }

    @JvmStatic
    fun setKeyHashAndInit(hash: Int, composer: t_2, setter: Function2<*, *, *>, initComposer: t_2, block: Function1<*, *>) {
        u_2.x(composer, hash, setter)
        u_2.F(initComposer, block)
    }
}
