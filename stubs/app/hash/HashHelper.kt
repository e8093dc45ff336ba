// Stands in for R8-outlined Compose code under the renamed name app.hash.HashHelper: applyHash =
// Updater.set(compositeKeyHash) followed by the node init block, as s3.a_2.m.
package app.hash

import androidx.compose.runtime.t_2

object HashHelper {
    @JvmStatic
    fun applyHash(hash: Int, composer: t_2, setKeyHash: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) =
        s3.a_2.m(hash, composer, setKeyHash, initComposer, init)
}
