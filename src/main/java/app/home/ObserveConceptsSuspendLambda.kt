package app.home

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend lambda { ObserveConceptsSuspend(kind, viewModel) } in its compiled form, as Java code
 * launches it (ActionRunner's pull-to-refresh). The continuation is the one its creator passes; unused.
 */
class ObserveConceptsSuspend(
    private val viewModel: LoadMoreViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveConceptsSuspend(kind, viewModel)
}
