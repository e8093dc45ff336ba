// Stands in for R8-outlined runtime code under the renamed name app.ui.NodeUpdates: setKeyHash =
// the body of Updater.set(compositeKeyHash, SetCompositeKeyHash) once the caller found the value
// changed: remember the value, then apply the setter to the node; setKeyHashAndInit = the whole
// Updater.set (it checks itself: inserting, or another value remembered), then Updater.init(block).
package app.ui

import androidx.compose.runtime.t_2

object NodeUpdates {
    @JvmStatic
    fun setKeyHash(value: Int, composer: t_2, key: Int, setter: Function2<*, *, *>) {
        composer.l0(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(key, setter as Function2<Any?, Int, Unit>)
    }

    @JvmStatic
    fun setKeyHashAndInit(value: Int, composer: t_2, setter: Function2<*, *, *>, nodeComposer: t_2, init: Function1<*, *>) {
        if (composer.S || composer.P() != value) setKeyHash(value, composer, value, setter)
        androidx.compose.runtime.u_2.F(nodeComposer, init)
    }
}
