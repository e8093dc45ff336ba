package app.concept3

import app.feed.actions.Search
import app.feed.actions.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Effect bodies R8 merged into one suspend lambda class (R8 name app.concept3.r_2); [kind] picks
 * the body. Kind 12 is MediaPickerKt.showSearchPanel's search: it hands the keyword to the view
 * model as a Search action.
 */
class r_2(
    private val target: Any?,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (target as SearchViewModel).onAction(Search(value as String))
    }
}
