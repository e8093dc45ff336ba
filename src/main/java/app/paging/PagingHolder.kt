package app.paging

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a video pager's [PagingState]; CoroutineTaskRunner kind 10 puts each new list in
 * [uiState], keeping the position when the list only grew.
 */
class PagingHolder {
    val uiState = MutableStateFlow(PagingState())

    val state: PagingState get() = uiState.value

    /** The item count last seen (ActionSuspendLambda kind 23 records it when the list changes). */
    @JvmField
    var lastSize = 0

    /** The state as the pager's page content reads it (app.feed.ui.ComposeContentLambda kind 11). */
    fun current(): PagingState = state
}
