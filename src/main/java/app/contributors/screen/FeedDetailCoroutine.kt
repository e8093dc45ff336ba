/*
 * Runs one of two feed operations against a FeedViewModel, chosen by caseIndex, as a suspend
 * function object that a coroutine launch can take directly. Index 0 requests the feed detail
 * through the view model's network service and returns the parsed FeedDetail or null. Any other
 * index marks the feed read in the repository, then rewrites feedState and returns Unit. Case 0
 * needs a non-null feedId, since the id is forced with !!.
 */
package app.contributors.screen

import app.config.ApiResult
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkService
import markup.QueryParams
import com.evbevio.sharedapi.FeedDetail
import kotlinx.coroutines.CoroutineScope

class FeedDetailCoroutine(
    val viewModel: FeedViewModel,
    val feedId: String?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val model = viewModel
        val id = feedId
        return when (caseIndex) {
            // Loads the feed detail; null when the request failed
            0 -> {
                val service = model.apiClient.value
                val request = HttpRequest2(
                    FeedDetail.serializer(),
                    HttpMethod2.GET,
                    "/api/app/v1/feed/detail",
                    QueryParams.of("feedId", id!!)
                )
                // Both casts throw if the holder or the result is of another type; the when below
                // covers just the two ApiResult outcomes.
                val response = (service as NetworkService).execute(request) as ApiResult<*>
                when (response) {
                    is ApiSuccess<*> -> response.data as FeedDetail
                    is FailureResult -> null
                }
            }
            // Marks the feed as read, then refreshes the matching item and the unread counters
            else -> {
                val preferences = model.preferences
                val marked = preferences.value.markAsRead(1, id)
                // The state is left untouched when markAsRead reports no change, so repeated calls
                // for an already read feed do nothing here.
                if (id != null && marked) {
                    val state = model.feedState
                    // The state is recomputed from the latest value until compareAndSet succeeds,
                    // so a write made by another coroutine between the read and the set is not
                    // overwritten.
                    do {
                        val current = state.value
                        val list = current.items.map { item ->
                            if (item.id == id) item.copy(isRead = true) else item
                        }
                        val repo = preferences.value
                        val updated = current.copy(
                            items = list,
                            systemUnread = repo.getFollowUnread(),
                            likeFollowUnread = repo.getCommentUnread()
                        )
                    } while (!state.compareAndSet(current, updated))
                }
                Unit
            }
        }
    }
}
