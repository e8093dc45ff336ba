package app.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The follow-up task SuspendWorker kind 0 launches on the view model once the helper handled the
 * text. Its body is not in the tree, so no kind does anything yet.
 */
class ViewModelTask(
    @JvmField val viewModel: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
