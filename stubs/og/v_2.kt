// Stands in for an R8 lambda group (R8 name og.v_2) whose kind 18 is the side job foundation's text
// input session launches (state, input method manager); plain.
package og

import kotlinx.coroutines.CoroutineScope

class v_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("og.v_2 kind $kind is library code")
}
