// Stands in for R8-outlined runtime code under the renamed name app.ui.NodeUpdates: setKeyHash =
// the body of Updater.set(compositeKeyHash, SetCompositeKeyHash) once the caller found the value
// changed: remember the value, then apply the setter to the node.
package app.ui

import androidx.compose.runtime.t_2

object NodeUpdates {
    @JvmStatic
    fun setKeyHash(value: Int, composer: t_2, key: Int, setter: Function2<*, *, *>) {
        composer.l0(value)
        @Suppress("UNCHECKED_CAST")
        composer.apply(key, setter as Function2<Any?, Int, Unit>)
    }
}
