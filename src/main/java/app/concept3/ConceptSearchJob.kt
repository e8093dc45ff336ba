/*
 * Loads one page of concepts into ConceptViewModel. A non-empty keyword posts a
 * SearchConceptRequest to the search endpoint. An empty keyword posts a RecommendConceptRequest
 * with a fixed scene to the recommend endpoint. Both requests take page, page size and cursor from
 * the view model, and either response goes to ConceptViewModel.applyResults; the class form lets
 * the same call be launched as a suspend lambda.
 */
package app.concept3

import apimodels.RecommendConceptData
import apimodels.RecommendConceptRequest
import apimodels.CondContent as SearchConceptCond
import apimodels.SearchConceptData
import apimodels.SearchConceptRequest
import app.config.FailureResult
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ConceptSearchJob(
    keyword: String,
        isRefresh: Boolean, viewModel: ConceptViewModel
            ) {
                val shouldReset = isRefresh
            // A refresh always asks for page 1; otherwise viewModel.page is sent unchanged.
            val targetPage = if (shouldReset) 1 else viewModel.page
            val currentSize = viewModel.pageSize

            // viewModel.query is sent as the cursor, not as search text.
            val sortType = viewModel.query

            // Only emptiness decides the endpoint: "" gives recommendations, while any other text,
            // even a single space, is a search.
            val result =
        if (keyword.isNotEmpty()) {
            val request = SearchConceptRequest(
                pageNo = targetPage,
                pageSize = currentSize,
                cursor = sortType,
                cond = SearchConceptCond(keyword)
            )

            viewModel.koinLazy.value.execute(
                HttpRequest2(
                    serializer = SearchConceptData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/concept/search",
                    body = request
                )
            )
        } else {
            val request = RecommendConceptRequest(

                pageNo = targetPage,
                pageSize = currentSize,
                cursor = sortType,
                scene = "AtSearchRec"
            )

                            viewModel.koinLazy.value.execute(

                HttpRequest2(
                    serializer = RecommendConceptData.serializer(),
                    method = HttpMethod2.POST,
                    path = "/api/app/v1/concept/recommend",
                    body = request
                )
            )
        }

    when (result) {
        is ApiSuccess -> {
            // hasMore is negated before it is passed, and shouldReset goes through as the last
            // argument.
            when (val data = result.data) {
                is RecommendConceptData ->
                    ConceptViewModel.applyResults(viewModel, data.list, data.cursor, !data.hasMore, data.nextPageNo, shouldReset)

                is SearchConceptData ->
                    ConceptViewModel.applyResults(viewModel, data.list, data.cursor, !data.hasMore, data.nextPageNo, shouldReset)

                else -> viewModel.uiState.value = viewModel.uiState.value.copy(
                    isLoading = false
                )
            }
        }

        is FailureResult -> {
            // On failure only isLoading is cleared; page and cursor stay as they were, so a retry
            // without refresh requests the same page.
            viewModel.uiState.value = viewModel.uiState.value.copy(
                isLoading = false
            )
        }
    }
}

/** The search as the suspend lambda object that ConceptViewModel.startLoading launches. */
class ConceptSearchJob(
    private val keyword: String,
    private val isRefresh: Boolean,
    private val viewModel: ConceptViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = ConceptSearchJob(keyword, isRefresh, viewModel)
}
