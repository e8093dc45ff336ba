/*
 * Copies values from several flows into the view model's `_uiState`, and `kind` decides how each
 * value is cast and applied. Kinds 0 and 1 replace `items` or `hasMore`. Kind 2 turns a
 * `LoadState` into the loading, refreshing, loading-more and error flags, and reads or clears the
 * view model's `loadingMore` flag. Any other kind treats the value as a bus event. Each `emit`
 * reads the current state and writes a copy, so fields set by the other kinds are kept.
 */
package app.likelist

import android.util.Log
import app.feed5.LoadState
import app.feed5.LoadError
import concept.ConceptEvent
import concept.LikeStatusChanged
import kotlinx.coroutines.flow.FlowCollector

class LikeListCollector<T>(
    private val viewModel: LikeListViewModel,
    private val kind: Int, // 0=Items, 1=HasMore, 2=LoadState, other=EventBus
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                val list = value as List<Any>
                viewModel._uiState.value = viewModel._uiState.value.copy(items = list)
            }
            1 -> {
                val more = value as Boolean
                viewModel._uiState.value = viewModel._uiState.value.copy(hasMore = more)
            }
            2 -> {
                val state = value as LoadState
                val current = viewModel._uiState.value
                viewModel._uiState.value = when (state) {
                    // Clearing loadingMore here means a later Refreshing state is not shown as a
                    // refresh.
                    LoadState.Idle -> {
                        viewModel.loadingMore = false
                        current.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = null)
                    }
                    LoadState.Refreshing -> {
                        // `isLoading` is true only for a first load: `loadingMore` is false and no
                        // items exist yet. With `loadingMore` true, the state is shown as a
                        // refresh and not as a full-page load.
                        current.copy(
                            isLoading = (!viewModel.loadingMore && current.items.isEmpty()),
                            isRefreshing = viewModel.loadingMore,
                            isLoadingMore = false,
                            error = null,
                        )
                    }
                    LoadState.Loading -> {
                        // Loading with items already shown counts as loading more. With an empty
                        // list it leaves `isLoading` as it was.
                        current.copy(
                            isLoadingMore = current.items.isNotEmpty(),
                            error = null,
                        )
                    }
                    is LoadError -> {
                        // Errors reset `loadingMore` just as Idle does, so the next cycle starts
                        // clean.
                        viewModel.loadingMore = false
                        current.copy(isLoading = false, isRefreshing = false, isLoadingMore = false, error = state.message)
                    }
                }
            }
            else -> {
                val event = value as ConceptEvent
                // Every other bus event type is ignored.
                if (event is LikeStatusChanged) {
                    Log.d("LikeListVM", "💖 [LikeListVM] 收到点赞状态变化事件: feedId=${event.feedId}, isLiked=${event.isLiked}")
                    viewModel.silentRefresh()
                }
            }
        }
    }
}
