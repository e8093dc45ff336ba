/*
 * Wraps the profile actions a screen needs: checking, following and unfollowing a user over the
 * injected API client, and moving navigation to the current user's tab or to another user's
 * profile. Each network method is a suspend call that sends one HttpRequest2 and reduces the
 * result to a Boolean or null. The navigation methods call NavigationHelper and the injected tab
 * selection directly and keep no state between calls.
 */
package app.concept.sync

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.core.NavigationHelper
import concept.FeedEventBus
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.feed.actions.SearchResultContent
import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.builtins.serializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import markup.QueryParams
import profile.apimodels.FollowUserRequest

class ProfileService : KoinComponent {
    private val koinApiClient by inject<ApiClientHolder>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Composable
    fun userTag(userId: String) {
        SearchResultContent(Modifier, userId)
    }

    /**
     * Returns true only when the profile's follow.status is 1, and false for any other status or a
     * missing follow object. It returns null, meaning unknown rather than not following, when the
     * request fails or succeeds with no data.
     */
    suspend fun isFollowing(userId: String): Boolean? {
        val response = koinApiClient.execute(HttpRequest2(
            path = "/api/app/v1/user/profile", method = HttpMethod2.GET, serializer = UserDetail.serializer(), query = QueryParams.of("userId", userId)
        ))
        return when (response) {
            is ApiSuccess -> response.data?.let { it.follow?.status == 1 }
            is FailureResult -> null
        }
    }

    /**
     * The body is decoded as Unit and ignored, so any ApiSuccess counts as followed.
     */
    suspend fun followUser(userId: String): Boolean {
        val response = koinApiClient.execute(HttpRequest2(
            path = "/api/app/v1/follow/follow-user", method = HttpMethod2.POST, body = FollowUserRequest(userId), serializer = Unit.serializer()
        ))
        return response is ApiSuccess
    }

    fun showCurrentUserProfile() {
        Log.d("ProfileService", "📍 [ProfileService] showCurrentUserProfile called, tabIndex=1")
        // Tab index 1 is written both to the event bus and to the injected TabSelection.
        FeedEventBus.selectedTabIndex.value = 1
        // The home shell's tabs are the TabSelection it injects.
        getKoin().get<app.main.TabSelection>().select(1)
        val navController = NavigationHelper.navControllerRef?.get()
        // With no navigation controller held, only the tab switch happens.
        if (navController != null) {
            val popToRoot = { navController.popToRoot() }
            // Navigation must run on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                popToRoot()
            } else {
                // Off the main thread the pop is posted and runs later, after this method has
                // returned and the second log line has been written.
                Handler(Looper.getMainLooper()).post { popToRoot() }
            }
        }
        Log.d("ProfileService", "📍 [ProfileService] popToRoot called")
    }

    fun openUserProfile(userId: String) {
        // Opens the user's profile detail on its first tab (initialTabIndex=0).
        NavigationHelper.navigateTo("profile/detail?userId=$userId&initialTabIndex=0")
    }

    /**
     * Same request shape as followUser. Any ApiSuccess is reported as true.
     */
    suspend fun unfollowUser(userId: String): Boolean {
        val response = koinApiClient.execute(HttpRequest2(
            path = "/api/app/v1/follow/unfollow-user", method = HttpMethod2.POST, body = FollowUserRequest(userId), serializer = Unit.serializer()
        ))
        return response is ApiSuccess
    }
}
