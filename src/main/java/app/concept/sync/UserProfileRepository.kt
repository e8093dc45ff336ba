/*
 * Loads pages of the signed-in user's concepts and that user's own profile through the injected
 * API client. The profile is kept in memory after the first successful fetch, while the concept
 * list is requested fresh on every call.
 */
package app.concept.sync

import concept.ProfileConceptStreamList
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import com.evbevio.sharedapi.UserDetail
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import profile.apimodels.ConceptStreamListData
import profile.apimodels.FollowListRequest

class UserProfileRepository : KoinComponent {
    private val apiClient by inject<ApiClientHolder>()
    /**
     * Once non-null, this is returned without a request. It is only ever assigned, never cleared,
     * in this class.
     */
    private var cachedUser: UserDetail? = null

    // Named as its suspension frame (FetchContinuation) re-enters it: a Result return would mangle the JVM name.
    @JvmName("loadMyConcepts")
    suspend fun loadMyConcepts(
        pageNo: Int,
        pageSize: Int,
        cursor: String?
    ): Result<ProfileConceptStreamList> {
        // Page number, size and cursor travel in a POST body rather than as query parameters.
        val response = apiClient.execute(HttpRequest2(
            path = "/api/app/v1/concept/user-concept/my/list", method = HttpMethod2.POST, body = FollowListRequest(pageNo, pageSize, cursor), serializer = ConceptStreamListData.serializer()
        ))
        return when (response) {
            is ApiSuccess -> {
                val successData = response.data
                // The response's nextPageNo, cursor, list and hasMore are copied into
                // ProfileConceptStreamList. A success with null data becomes a failure.
                if (successData != null) Result.success(ProfileConceptStreamList(successData.nextPageNo, successData.cursor, successData.list, successData.hasMore))
                else Result.failure(Exception("Data is null"))
            }
            is FailureResult -> Result.failure(Exception("${response.error}: ${response.message}"))
        }
    }

    suspend fun fetchCurrentUser(): UserDetail? {
        // A cached user short-circuits the network call.
        cachedUser?.let { return it }
        val currentUser = apiClient.execute(HttpRequest2(
            path = "/api/app/v1/user/profile/my", method = HttpMethod2.GET, serializer = UserDetail.serializer()
        ))
        return when (currentUser) {
            is ApiSuccess -> {
                // A success whose data is null stores null, so the next call fetches again.
                cachedUser = currentUser.data
                cachedUser
            }
            is FailureResult -> null
        }
    }
}
