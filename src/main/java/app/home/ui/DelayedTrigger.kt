package app.home.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits delayMs, then sets the page back to idle after its trigger (PageTracker.markIdle). The
 * completion slot of the merged lambda's constructor is taken and unused.
 */
class DelayedTrigger(
    val delayMs: Long,
    val tracker: PageTracker,
    val page: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        tracker.markIdle(page)
    }
}
