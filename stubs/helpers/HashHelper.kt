// Stands in for R8-outlined Compose code under the renamed name helpers.HashHelper:
// updateKeyHash = Updater.set(compositeKeyHash, SetCompositeKeyHash) and the node init block (as
// s3.a_2.m); newInteractionSource = remember { MutableInteractionSource() } once the slot is empty. R8
// merged kotlin's Intrinsics.stringPlus in as concat (a null second part prints as "null").
package helpers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.t_2

object HashHelper {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: t_2, setKeyHash: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) =
        s3.a_2.m(hash, composer, setKeyHash, initComposer, init)

    @JvmStatic
    fun newInteractionSource(composer: t_2): MutableInteractionSource =
        MutableInteractionSource().also { composer.l0(it) }

    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
