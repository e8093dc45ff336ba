package a1

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import share.ShareHelper

/**
 * Coroutine bodies R8 merged into one suspend lambda class; [kind] picks the body. Kind 9 (the WeChat
 * share, runtime.u1_2 kind 1, run on the IO dispatcher) loads the thumbnail at [second] through the
 * ShareHelper [first].
 */
class i0_2(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        9 -> (first as ShareHelper).loadThumbnail(second as String)
        else -> throw IllegalStateException("i0_2 kind $kind")
    }
}
