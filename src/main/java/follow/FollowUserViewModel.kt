/*
 * Loads users for a horizontal list from two POST endpoints and publishes the outcome through one
 * StateFlow. Both suspend functions resolve the API client lazily from Koin and send a request for
 * page 1 with size 20. Each then replaces the whole state: items and no error on ApiSuccess, or an
 * empty list and a fixed error message on FailureResult. The follow list is converted from
 * UserDetail to UserSearchItem so both calls fill the same item type. Whichever call finishes last
 * sets the state that is shown.
 */
package follow

import androidx.lifecycle.ViewModel
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import com.evbevio.sharedapi.UserDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import profile.apimodels.FollowListRequest
import profile.apimodels.UserListPageData
import profile.apimodels.UserSearchCond
import profile.apimodels.UserSearchData
import profile.apimodels.UserSearchItem
import profile.apimodels.UserSearchRequest

class FollowUserViewModel : ViewModel(), KoinComponent {
    /**
     * inject returns a lazy delegate, so the client is resolved from Koin on the first read of
     * value inside one of the calls below.
     */
    private val apiLazy = inject<ApiClientHolder>()
    /**
     * Starts empty, with isLoading false and no error. The methods below replace the whole object
     * rather than copying it.
     */
    val _uiState = MutableStateFlow(HorizontalUserListUiState(emptyList(), false, null))
    val uiState: StateFlow<HorizontalUserListUiState> = _uiState.asStateFlow()

    suspend fun loadMyFollows() {
        val request = FollowListRequest(1, 20, null)
        val api = apiLazy.value
        val req = HttpRequest2(UserListPageData.serializer(), HttpMethod2.POST, "/api/app/v1/follow/user/my/list", body = request)
        // req is HttpRequest2<UserListPageData>; execute returns ApiResult<UserListPageData>
        val result = api.execute(req)
        when (result) {
            is ApiSuccess -> {
                val dataOuter = result.data
                val list = dataOuter?.list
                // A null data body and a null list both give an empty item list, not an error.
                val mapped: List<UserSearchItem> = list?.map { it: UserDetail ->
                    UserSearchItem(
                        userId = it.userId,
                        nickname = it.nickname,
                        avatar = it.avatar,
                        bio = it.bio,
                        follow = it.follow
                    )
                } ?: emptyList()
                _uiState.value = HorizontalUserListUiState(
                    items = mapped,
                    isLoading = false,
                    errorMessage = null
                )
            }

            is FailureResult -> {
                // On failure, any items shown before are dropped.
                _uiState.value = HorizontalUserListUiState(
                    items = emptyList(),
                    isLoading = false,
                    errorMessage = "加载失败"
                )
            }


        }
    }

    var lastKeyword: String = ""


    suspend fun searchUsers(keyword: String) {
        // The keyword goes into the search condition unchanged, so an empty keyword is sent as it
        // is.
        val request = UserSearchRequest(1, 20, null, UserSearchCond(keyword))
        val api = apiLazy.value
        val req = HttpRequest2(UserSearchData.serializer(), HttpMethod2.POST, "/api/app/v1/user/search/list", body = request)
        // req is HttpRequest2<UserSearchData>; execute returns ApiResult<UserSearchData>
        val result = api.execute(req)
        when (result) {
            is ApiSuccess -> {
                val inner = result.data
                _uiState.value = HorizontalUserListUiState(
                    items = inner?.list ?: emptyList(),
                    isLoading = false,
                    errorMessage = null
                )
            }

            is FailureResult -> {
                _uiState.value = HorizontalUserListUiState(
                    items = emptyList(),
                    isLoading = false,
                    errorMessage = "加载失败"
                )
            }

        }
    }

}
