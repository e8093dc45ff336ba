/*
 * Sends one follow or like toggle for an id and returns whether it went through, with actionType
 * choosing the target and the path. Case 0 posts a follow or unfollow request through the
 * ProfileViewModel's api client and moves its follow counter on success. Case 1 posts a like or
 * unlike request and announces the change on FeedEventBus. Case 2 hands the toggle to the concept
 * follow service. Any other value goes through the author view model's profile. viewModel must
 * have the type its case casts to, or the cast throws ClassCastException.
 */
package app.profile

import app.actions.ToggleAction
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.coroutine.AuthorViewModel
import app.coroutine.ConceptViewModel
import app.follow.concept.FollowConceptService
import concept.FeedEventBus
import concept.LikeStatusChanged
import kotlinx.serialization.builtins.serializer
import profile.apimodels.FollowUserRequest
import profile.apimodels.LikeFeedRequest

/**
 * Handles follow and like toggles; actionType selects the target and how the toggle is sent.
 */
class FeedActionHandler(
    private val actionType: Int,
    private val viewModel: Any
) : ToggleAction {

    /**
     * isNowLiked is the state asked for: true follows or likes, false undoes it.
     */
    override suspend fun execute(feedId: String, isNowLiked: Boolean): Boolean = when (actionType) {
        0 -> {
            val v = viewModel as ProfileViewModel
            val repo = v.followStats
            val body = FollowUserRequest(feedId)
            val result = if (isNowLiked) {
                v.apiClient.execute(
                    HttpRequest2<Unit>(serializer = Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/follow/follow-user", body = body)
                )
            } else {
                v.apiClient.execute(
                    HttpRequest2<Unit>(serializer = Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/follow/unfollow-user", body = body)
                )
            }
            val ok = result is ApiSuccess
            // The counter moves only after ApiSuccess, so a failed request leaves it as it was;
            // following adds 1 to count directly, unfollowing goes through decrement.
            if (ok) {
                if (isNowLiked) repo.count.value = repo.count.value + 1 else repo.decrement()
            }
            ok
        }
        1 -> {
            val body = LikeFeedRequest(feedId)
            val result = if (isNowLiked) {
                (viewModel as ApiClientHolder).execute(
                    HttpRequest2<Unit>(serializer = Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/like/like-feed", body = body)
                )
            } else {
                (viewModel as ApiClientHolder).execute(
                    HttpRequest2<Unit>(serializer = Unit.serializer(), method = HttpMethod2.POST, path = "/api/app/v1/like/unlike-feed", body = body)
                )
            }
            val ok = result is ApiSuccess
            // The return value of tryEmit is ignored, so the handler still reports true when the
            // event is not delivered.
            if (ok) FeedEventBus.events.tryEmit(LikeStatusChanged(feedId, isNowLiked))
            ok
        }
        2 -> {
            viewModel as ConceptViewModel
            // The session (the concept follow service) follows or unfollows; its result is returned as is.
            ((viewModel.sessionLazy as Lazy<*>).value as FollowConceptService).likeNotebook(feedId, isNowLiked)
        }
        else -> {
            // Every actionType other than 0, 1 and 2, negative values included, lands here.
            viewModel as AuthorViewModel
            if (isNowLiked) viewModel.getProfile().followUser(feedId) else viewModel.getProfile().unfollowUser(feedId)
        }
    }
}
