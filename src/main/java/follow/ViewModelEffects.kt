package follow

import app.dramelor.LikeFollowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Effects a page starts for its view model (R8 group of follow), by [kind]: 3 loads the like/follow
 * messages when the page (FeedComposables.FeedRoute) shows its view model.
 */
class ViewModelEffects(
    private val viewModel: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> (viewModel as LikeFollowViewModel).load(true)
        }
    }
}
