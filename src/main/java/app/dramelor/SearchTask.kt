package app.dramelor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The body ConceptViewModel.search launches (kind 1): the text becomes the list's query, the
 * cursor its next page is asked from, and that page loads (FeedLoadContinuation kind 0).
 */
class SearchTask(
    private val vm: ConceptViewModel,
    private val text: String?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.query = text
        FeedLoadContinuation(vm, false, null, 0).invoke(scope)
    }
}
