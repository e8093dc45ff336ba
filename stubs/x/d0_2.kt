// Stands in for foundation's tap-and-press gesture block (R8 name x.d0_2; internal, so plain): scope,
// onPress, onTap, the press scope.
package x

import kotlinx.coroutines.CoroutineScope

class d0_2(
    @JvmField val scope: CoroutineScope,
    @JvmField val onPress: suspend (Any?, Any?) -> Unit,
    @JvmField val onTap: (Any?) -> Unit,
    @JvmField val pressScope: o1_2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
)
