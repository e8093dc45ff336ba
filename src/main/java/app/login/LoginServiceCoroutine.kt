/*
 * Runs one of several suspend bodies on a CoroutineScope, picked by a variant number, with the
 * fields result, first, second and flag meaning something different in each. The two secondary
 * constructors fix variant 0 and 1; any other variant is reached only through the primary
 * constructor. Variant 0 saves login data and then completes the login on the service. Variant 1
 * turns a pending preview into a cleared or moved event and then empties the state. Variant 2
 * waits, emits a preview and stores it on the drawer view model. Any other variant loads one
 * follow-list page and merges it into the view model's UI state.
 */
package app.login

import android.util.Log

import androidx.compose.runtime.MutableState

import app.config.HttpRequest2
import app.config.NetworkService
import app.config.FailureResult
import app.config.ApiSuccess

import app.login2.LoginRepository

import app.feed.viewmodel.FollowListViewModel
import app.feed.viewmodel.FollowUserInfo
import app.feed.viewmodel.PagingState

import app.event.LoginMethod

import app.holder.DraftClearedEvent
import app.holder.DraftMovedEvent
import app.holder.PreviewData
import app.holder.ScopeHolder

import app.destinations.DrawerViewModel
import app.destinations.ProfileViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginServiceCoroutine(
    private val variant: Int,
    val flag: Boolean,
    val result: Any?,
    val first: Any?,
    val second: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The service becomes result and the two strings become first and second, in that order.
     */
    constructor(
        first: String,
        second: String,
        service: LoginServiceImpl,
        flag: Boolean,
    ) : this(0, flag, service, first, second)

    /**
     * The holder becomes result, the state becomes second and first stays null.
     */
    constructor(
        state: MutableState<PreviewData?>,
        flag: Boolean,
        holder: ScopeHolder?,
    ) : this(1, flag, holder, null, state)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val firstValue = first as String
                // The same flag is passed unchanged to onLoginSuccess.
                val secondValue = second as String
                val repository = LoginRepository
                // If saveLogin throws, the log, the switch to Main, onLoginSuccess and finishLogin
                // are all skipped.
                repository.saveLogin(firstValue, secondValue)
                // Logged only after saveLogin returns. The block given to withContext is a
                // ParsedDescription built from the same service with 0, and the coroutine suspends
                // until that block has run on Main.
                Log.i("LoginServiceImpl", "✅ 登录数据已保存")
                // onLoginSuccess and finishLogin run after withContext returns, so they are back on
                // the caller's dispatcher, not Main.
                withContext(
                    Dispatchers.Main,
                    ParsedDescription(
                        result as LoginServiceImpl,
                        0,
                    ),
                )
                (result as LoginServiceImpl).onLoginSuccess(flag, LoginMethod.ONE_CLICK)
                (result as LoginServiceImpl).finishLogin()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mutableState = second as MutableState<PreviewData?>
                // With no pending preview the body returns early: no event is sent and the state
                // is left as it is.
                val previewData = mutableState.value ?: return
                // The holder may be null; then no event is emitted, but the state is still
                // cleared.
                val scopeHolder = result as ScopeHolder?
                val event = if (flag) {
                    DraftClearedEvent(previewData)
                } else {
                    DraftMovedEvent(previewData)
                }
                scopeHolder?.emit(event)
                // Set only after emit returns, so a second run hits the early return at the null
                // check.
                mutableState.value = null
            }
            2 -> {
                val context = first as ScopeHolder
                val event = second as PreviewData
                val drawerViewModel = result as DrawerViewModel
                // The pause comes before the emit, and its length is read from
                // ProfileViewModel.delayMillis.
                delay(ProfileViewModel.delayMillis)
                context.emit(event)
                // Only one of the two drawer fields is written; the other keeps its earlier value.
                if (flag) {
                    drawerViewModel.flaggedPreview = event
                } else {
                    drawerViewModel.unflaggedPreview = event
                }
            }
            else -> {
                // This branch covers variant 3 and any other number not matched above.
                val followListViewModel = first as FollowListViewModel
                val httpRequest = second as HttpRequest2
                val pagingState = result as PagingState
                val _uiState = followListViewModel.uiStateFlow
                // The client held by the view model must be a NetworkService, or the cast throws
                // before any request is made.
                val holder = followListViewModel.apiClient.value
                val networkService = holder as NetworkService

                val apiResult = networkService.execute(httpRequest)
                when (apiResult) {
                    is ApiSuccess -> {
                        val userListPageData = apiResult.data
                        // A success without data ends paging. On a refresh (flag true) the list is
                        // emptied; otherwise the current items stay.
                        if (userListPageData == null) {
                            val currentState = _uiState.value
                            _uiState.value = currentState.copy(
                                items = if (flag) emptyList() else currentState.items,
                                isLoading = false,
                                isRefreshing = false,
                                isLoadingMore = false,
                                hasMore = false,
                            )
                        } else {
                            // A null or empty nickname becomes the placeholder, a null bio or
                            // avatar becomes "", and isFollowing is true only when the follow
                            // status is 1, so a missing follow gives false.
                            val fromServer = userListPageData.list.map { dto ->
                                FollowUserInfo(
                                    userId = dto.userId,
                                    nickname = dto.nickname?.ifEmpty { "未知用户" } ?: "未知用户",
                                    bio = dto.bio ?: "",
                                    avatarUrl = dto.avatar ?: "",
                                    isFollowing = dto.follow?.status == 1
                                )
                            }
                            val newItems = if (flag) {
                                emptyList<FollowUserInfo>()
                            } else {
                                _uiState.value.items
                            }
                            // With flag false, 20 shown items and 10 from the server, the list
                            // becomes 30. With flag true it is just the 10.
                            val combinedList = if (flag) {
                                fromServer
                            } else {
                                newItems + fromServer
                            }
                            // Paging is stored before the UI update. A null page from the server
                            // falls back to the previous page plus one, so page 2 becomes 3.
                            followListViewModel.paging = PagingState(
                                userListPageData.cursor,
                                userListPageData.page ?: (pagingState.page + 1)
                            )
                            // The value is read again after the mapping, so the copy starts from
                            // the latest state.
                            val currentState2 = _uiState.value
                            _uiState.value = currentState2.copy(
                                items = combinedList,
                                isLoading = false,
                                isRefreshing = false,
                                isLoadingMore = false,
                                hasMore = userListPageData.hasMore,
                            )
                        }
                    }
                    is FailureResult -> {
                        val currentState3 = _uiState.value
                        // An empty message is replaced with the default retry text. Items are kept
                        // unless this was a refresh.
                        val errorMessage = apiResult.message
                        (if (errorMessage.length == 0) {
                            "加载失败，请重试"
                        } else {
                            errorMessage
                        }).let { finalMessage ->
                            _uiState.value = currentState3.copy(
                                items = if (flag) {
                                    emptyList<FollowUserInfo>()
                                } else {
                                    currentState3.items
                                },
                                isLoading = false,
                                isRefreshing = false,
                                isLoadingMore = false,
                                hasMore = false,
                                errorMessage = finalMessage,
                            )
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
