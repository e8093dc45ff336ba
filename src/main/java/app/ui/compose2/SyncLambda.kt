package app.ui.compose2

import k2.SyncSource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Merged suspend lambdas (SyncLambda) of MultiBodySuspendLambda 7's two-way sync: 1 carries the source's values to the target, 2 the target's back. */
class SyncLambda(
    private val source: SyncSource,
    private val target: SyncTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) source.values.collect { target.take(it) } else target.values.collect { source.take(it) }
    }
}
