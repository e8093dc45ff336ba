/*
 * Fetches one page of concepts for the target user and merges it into uiState, clearing all three
 * loading flags on every outcome. A refresh replaces the list, while a load-more appends to it.
 * pagingState changes only when a page with data arrives, so a failed or empty load leaves the
 * cursor for the next attempt.
 */
package app.compose

import app.config.ApiSuccess
import app.config.FailureResult

private suspend fun FollowConceptViewModel.loadConceptsCoroutine(
    currentState: ConceptListUiState,
    pageNo: Int,
    cursor: String?,
    isRefresh: Boolean,
) {
    // On failure, hasMore becomes false and the server message is shown, with a fallback when it
    // is empty.
    when (val result = loadConceptPage(currentState.targetUserId, pageNo, cursor)) {
        is ApiSuccess -> {
            val pageData = result.data
            // A success with no data is treated as the end of the list.
            if (pageData == null) {
                uiState.value = uiState.value.let { s ->
                    s.copy(
                        isLoading = false,
                        isRefreshing = false,
                        isLoadingMore = false,
                        hasMore = false,
                        items = if (isRefresh) emptyList() else s.items,
                    )
                }
            } else {
                val currentUserId = loginRepo.loginState.userId
                // Missing description and avatar become empty strings, and isCreator compares the
                // creator with the logged-in user.
                val mappedItems = pageData.list.map { dto ->
                    ConceptListItem(
                        id = dto.conceptId,
                        name = dto.name,
                        description = dto.description ?: "",
                        avatarUrl = dto.avatar ?: "",
                        isFollowing = dto.follow.status == 1,
                        isCreator = dto.creatorId == currentUserId,
                        creatorId = dto.creatorId,
                    )
                }
                // The page is appended to the live uiState items, not to currentState, so follow
                // changes made during the request are kept, for example 20 rows plus 20 new rows
                // give 40.
                val newItems = if (isRefresh) mappedItems else (uiState.value.items + mappedItems)
                pagingState = PagingState(cursor = pageData.cursor, nextPageNo = pageData.nextPageNo)
                uiState.value = uiState.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                    isLoadingMore = false,
                    hasMore = pageData.hasMore,
                    items = newItems,
                )
            }
        }
        is FailureResult -> uiState.value = uiState.value.let { s ->
            s.copy(
                isLoading = false,
                isRefreshing = false,
                isLoadingMore = false,
                hasMore = false,
                error = result.message.ifEmpty { "加载失败，请重试" },
                items = if (isRefresh) emptyList() else s.items,
            )
        }
    }
}
