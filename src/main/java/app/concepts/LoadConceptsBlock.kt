package app.concepts

import apimodels.FollowMyConceptListData
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpRequest2
import kotlinx.coroutines.CoroutineScope

/**
 * The load ConceptFollowViewModel.loadConcepts launches (kind 0): the followed-concept list request
 * goes through the view model's API client; its list becomes the concepts, a failure the error
 * message errorMessage gives. Loading ends either way.
 */
class LoadConceptsBlock(
    private val viewModel: ConceptFollowViewModel,
    private val request: HttpRequest2<FollowMyConceptListData>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = (viewModel.lazyService as Lazy<*>).value as ApiClientHolder
        when (val result = api.execute(request)) {
            is ApiSuccess -> viewModel._concepts.value = result.data.list
            is FailureResult -> viewModel._error.value = ConceptFollowViewModel.errorMessage(viewModel, result.error, result.message)
            else -> {}
        }
        viewModel._isLoading.value = false
    }
}
