package app.dramelor

import com.evbevio.sharedapi.FeedDetail

import lk.a0_2

import app.feed2.MessageListState
import app.messages.MessageRepository

import app.config.ApiClientHolder
import app.config.FailureResult
import app.config.HttpRequest2
import app.config.ApiSuccess
import app.config.HttpMethod2

import markup.QueryParams

// Mode 0 loads a feed's detail; mode 1 marks the given message read and updates the list and unread counts.
class FeedDetailFetcher(
    val viewModel: LikeFollowViewModel,
    val feedId: String?,
    val mode: Int
) : suspend (a0_2) -> Any? {

    /**
     * Mode 0 requires a non-null feedId and throws otherwise. It returns the detail on success and
     * null on any API failure.
     */
    override suspend fun invoke(scope: a0_2): Any? {
        when (mode) {
            0 -> {
                val api = (viewModel.conceptDetailRepository as Lazy<*>).value
                val request = HttpRequest2(
                    FeedDetail.serializer(),
                    HttpMethod2.GET,
                    "/api/app/v1/feed/detail",
                    QueryParams.of("feedId", feedId!!)
                )
                return when (val result = (api as ApiClientHolder).execute(request)) {
                    is ApiSuccess -> result.data
                    is FailureResult -> null
                }
            }
            else -> {
                // The mark is made even when feedId is null. The list is updated only for a
                // non-null id whose mark succeeded.
                val messages = (viewModel.conceptRepository as Lazy<*>).value as MessageRepository
                val followed = messages.markAsRead(2, feedId)
                if (feedId != null && followed) {
                    val flow = viewModel.uiState
                    // Rebuilds the state from a fresh read until compareAndSet accepts it, so a
                    // concurrent write is not overwritten.
                    do {
                        val current = flow.value
                        val state = current as MessageListState
                        val list = state.items.map { item ->
                            if (item.id == feedId) item.copy(isRead = true) else item
                        }
                    } while (!flow.compareAndSet(
                            current,
                            state.copy(
                                items = list,
                                systemUnread = messages.getFollowUnread(),
                                likeFollowUnread = messages.getCommentUnread()
                            )
                        )
                    )
                }
                // Mode 1 returns Unit whether or not the mark succeeded.
                return Unit
            }
        }
    }
}
