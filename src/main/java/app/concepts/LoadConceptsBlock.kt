package app.concepts

import apimodels.FollowMyConceptListData
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpRequest2
import com.evbevio.sharedapi.ConceptDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlin.coroutines.Continuation

/**
 * ConceptFollowViewModel.loadConcepts' launched block (kind 0): sends the followed-concepts request
 * through the view model's ApiClientHolder; the list becomes its concepts, a failure its error
 * (errorMessage's wording), and the load ends either way.
 */
class LoadConceptsBlock(
    private val viewModel: ConceptFollowViewModel,
    private val request: HttpRequest2<FollowMyConceptListData>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = (viewModel.lazyService as Lazy<*>).value as ApiClientHolder
        try {
            when (val result = api.execute(request)) {
                is ApiSuccess -> viewModel._concepts.value = result.data.list.map { json.decodeFromJsonElement(ConceptDetail.serializer(), it) }
                is FailureResult -> viewModel._error.value = ConceptFollowViewModel.errorMessage(viewModel, result.error, result.message)
            }
        } finally {
            viewModel._isLoading.value = false
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
