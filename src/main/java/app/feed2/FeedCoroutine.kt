/*
 * Fetches the detail of the feed named by feedId through the API client held lazily in the view
 * model's likeRepo, turning any failed call into null.
 */
package app.feed2

import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import com.evbevio.sharedapi.FeedDetail

class FeedCoroutine(
    val viewModel: NoticeViewModel,
    val feedId: String
) {
    suspend fun fetchFeedDetail(): FeedDetail? {
        // The cast throws if likeRepo is not a Lazy or its value is not an ApiClientHolder.
        val api = (viewModel.likeRepo as Lazy<*>).value as ApiClientHolder
        val response = api.execute<FeedDetail>(
            HttpRequest2<FeedDetail>(
                serializer = FeedDetail.serializer(),
                method = HttpMethod2.GET,
                path = "/api/app/v1/feed/detail",
                query = mapOf("feedId" to feedId)
            )
        )
        // Every FailureResult maps to the same null, so callers cannot tell failure kinds apart.
        return when (response) {
            is ApiSuccess<FeedDetail> -> response.data
            is FailureResult -> null
        }
    }
}
