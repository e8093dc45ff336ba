/*
 * Reinitializes the feed view model when it receives a non-blank userId with parameters that
 * differ from the stored InitParams; a repeat call with equal values returns at once. The old jobs
 * and repository are torn down before the new source and jobs are installed.
 */
package app.feed.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.feed5.ProfileFeedDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 初始化作品流列表
 *
 * 参数变化时取消旧 Job → 重建数据源并开新 Job
 */
class InitFeedListAction(private val userId: String, private val state: MyFeedListViewModel, private val isOwner: Boolean, private val isTab: Boolean) {
    suspend fun invoke(scope: CoroutineScope) {
        // InitParams is a data class, so the comparison is by value: the same userId with a
        // different isTab still reinitializes.
        if (userId.isBlank() || state.initParams == InitParams(userId = userId, isOwner = isOwner, isTab = isTab)) return
        state.initParams = InitParams(userId = userId, isOwner = isOwner, isTab = isTab)
        state.initialJob?.cancel(null)
        state.initialJob = null
        state.loadJob?.cancel(null)
        state.loadJob = null
        // The old repository's listener is removed before the reference is dropped.
        state.feedRepo?.removeListener()
        state.feedRepo = null
        Log.d("MyFeedListVM", "\uD83C\uDFD7\uFE0F [MyFeedListVM] 初始化 - userId=$userId, isOwner=$isOwner, isTab=$isTab")
        // The UI resets to a refreshing state with empty items before the new source starts.
        state.uiStateFlow.value = MyFeedListUiState(isRefreshing = true)
        state.feedRepo = ProfileFeedDataSource(userId, isOwner, isTab)
        state.initialJob = state.viewModelScope.launch(block = FeedTaskCoroutine(state, null, 0) as suspend CoroutineScope.() -> Unit)
        // Only owners get the extra load job, and it is started after the initial job.
        if (isOwner) { state.loadJob?.cancel(null); state.loadJob = state.viewModelScope.launch(block = FeedListLoader(state, null, 5)) }
    }
}
