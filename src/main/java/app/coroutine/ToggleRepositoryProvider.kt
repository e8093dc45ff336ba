package app.coroutine

import androidx.lifecycle.viewModelScope
import app.profile.FeedActionHandler
import app.toggle.ToggleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Kind 0 builds ConceptViewModel's follow toggle repository: the follow goes through
 * FeedActionHandler kind 2, on the view model's scope moved to IO (cancelled with the view model).
 */
class ToggleRepositoryProvider(private val viewModel: ConceptViewModel, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> ToggleRepository(FeedActionHandler(2, viewModel), CoroutineScope(viewModel.viewModelScope.coroutineContext + Dispatchers.IO))
        else -> throw IllegalStateException("kind $kind")
    }
}
