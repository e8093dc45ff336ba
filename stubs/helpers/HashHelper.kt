// Stands in for R8-outlined Compose code under the renamed name helpers.HashHelper:
// updateKeyHash = Updater.set(compositeKeyHash, SetCompositeKeyHash) and the node init block (as
// s3.a_2.m); newInteractionSource = remember { MutableInteractionSource() } once the slot is empty;
// concat = R8's outline of a two-part string concatenation.
package helpers

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.t_2

object HashHelper {
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: t_2, setKeyHash: Function2<*, *, *>, initComposer: t_2, init: Function1<*, *>) =
        s3.a_2.m(hash, composer, setKeyHash, initComposer, init)

    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun newInteractionSource(composer: t_2): MutableInteractionSource =
        MutableInteractionSource().also { composer.l0(it) }
}
