/*
 * Fills a lazy list (modes 0 to 2) or a lazy grid (any other mode) with a keyed header item, one
 * entry per element of state.items, and a trailing footer. state and owner must match the mode:
 * MessageListState with LikeFollowViewModel, MessagesViewModel or NoticesViewModel, or
 * GalleryState with a () -> Unit. A mismatch throws ClassCastException at the cast. Each mode
 * passes items.size as the count, with keys, content types and row content built from the same
 * items list.
 */
package app.dramelor

import common.FooterContent
import common.HeaderContent
import app.feed.ui.ListItemAccessor as ItemContentTypes
import app.feed.ui.CallbackAdapter as ItemKeys

import factories.IndexedFactories

import app.likelist.LikeListUi as GalleryComposables
import app.feed.ui.ListItemAccessor as GalleryContentTypes
import app.likelist.LikeListUiState as GalleryState

import app.comment.list.CommentListItemContent as GridItemContent

import keys.KeySelectors as GridKeySelectors

import app.feed.ui.CallbackAdapter as GridItemKeys

import keys.KeySelectors

import listitems.ListItemContent

import messages.MessageItemContent
import app.feed2.MessageListState
import app.contributors.screen.FeedViewModel as MessagesViewModel

import app.feed2.NoticeViewModel as NoticesViewModel

// Builds the lazy list or grid content for the screen selected by mode.
class FeedListBuilder(
    val state: Any?,
    val indicatorOffset: Float,
    val onItemClick: (Any?) -> Unit,
    val owner: Any?,
    val mode: Int
) : (Any?) -> Unit {

    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> {
                val uiState = state as MessageListState
                val viewModel = owner as LikeFollowViewModel
                val scope = receiver as d0.g_2
                val header = FeedItemContent(uiState, indicatorOffset, 0)
                // The header is keyed "pull_refresh" and drawn by FeedItemContent with the
                // matching mode.
                d0.g_2.q(scope, "pull_refresh", l1.e_2(header, -672575779, true), 2)
                val items = uiState.items
                val keySelector = KeySelectors(5)
                val size = items.size
                val keys = ItemKeys(keySelector, 6, items)
                val contentTypes = ItemContentTypes(3, items)
                val content = ListItemContent(items, onItemClick, viewModel, 1)
                scope.r(size, keys, contentTypes, l1.e_2(content, 2039820996, true))
                // A footer follows only a non-empty list, and isLoadingMore takes priority over
                // !hasMore. Loading while hasMore is false shows refreshingIndicator. With hasMore
                // true and no load running, no footer is added.
                if (!uiState.items.isEmpty()) {
                    if (uiState.isLoadingMore) {
                        d0.g_2.q(scope, null, refreshingIndicator, 3)
                    } else if (!uiState.hasMore) {
                        d0.g_2.q(scope, null, idleIndicator, 3)
                    }
                }
            }
            // Same as mode 0, except that keys come from IndexedFactories(17) and rows from
            // MessageItemContent, which also receives the whole uiState.
            1 -> {
                val uiState = state as MessageListState
                val viewModel = owner as MessagesViewModel
                val scope = receiver as d0.g_2
                val header = FeedItemContent(uiState, indicatorOffset, 1)
                d0.g_2.q(scope, "pull_refresh", l1.e_2(header, 733489027, true), 2)
                val items = uiState.items
                val keySelector = IndexedFactories(17)
                val size = items.size
                val keys = ItemKeys(keySelector, 10, items)
                val contentTypes = ItemContentTypes(7, items)
                val content = MessageItemContent(items, uiState, onItemClick, viewModel)
                scope.r(size, keys, contentTypes, l1.e_2(content, 802480018, true))
                if (!uiState.items.isEmpty()) {
                    if (uiState.isLoadingMore) {
                        d0.g_2.q(scope, null, refreshingIndicator, 3)
                    } else if (!uiState.hasMore) {
                        d0.g_2.q(scope, null, idleIndicator, 3)
                    }
                }
            }
            // Same as mode 0, but with NoticesViewModel, KeySelectors(19) and ListItemContent case
            // 3. It reuses the 2039820996 key that mode 0 uses for its row content.
            2 -> {
                val uiState = state as MessageListState
                val viewModel = owner as NoticesViewModel
                val scope = receiver as d0.g_2
                val header = FeedItemContent(uiState, indicatorOffset, 2)
                d0.g_2.q(scope, "pull_refresh", l1.e_2(header, -760945866, true), 2)
                val items = uiState.items
                val keySelector = KeySelectors(19)
                val size = items.size
                val keys = ItemKeys(keySelector, 13, items)
                val contentTypes = ItemContentTypes(10, items)
                val content = ListItemContent(items, onItemClick, viewModel, 3)
                scope.r(size, keys, contentTypes, l1.e_2(content, 2039820996, true))
                if (!uiState.items.isEmpty()) {
                    if (uiState.isLoadingMore) {
                        d0.g_2.q(scope, null, refreshingIndicator, 3)
                    } else if (!uiState.hasMore) {
                        d0.g_2.q(scope, null, idleIndicator, 3)
                    }
                }
            }
            else -> {
                // In grid mode, owner is the footer action rather than a view model.
                val uiState = state as GalleryState
                val onFooterAction = owner as () -> Unit
                val scope = receiver as f0.d_2
                val header = HeaderContent(uiState, indicatorOffset, 4)
                f0.d_2.q(scope, "refresh_header", l1.e_2(header, -117554030, true), 2)
                // The empty-state item appears only when there are no items and nothing is
                // loading, refreshing or failed. For example, an error with no items shows just
                // the header and footer.
                if (uiState.items.isEmpty() && !uiState.isLoading && !uiState.isRefreshing && uiState.error == null) {
                    f0.d_2.q(scope, "empty_state", GalleryComposables.emptyState, 2)
                }
                val items = uiState.items
                val keySelector = GridKeySelectors(16)
                val size = items.size
                val keys = GridItemKeys(keySelector, items, 6)
                val contentTypes = GalleryContentTypes(0, items)
                val content = GridItemContent(5, items, onItemClick)
                scope.r(size, keys, contentTypes, null, l1.e_2(content, -334987442, true))
                // Unlike the list modes, the grid always adds a footer, whatever the item count;
                // FooterContent receives uiState and onFooterAction.
                val footer = FooterContent(uiState, 14, onFooterAction)
                f0.d_2.q(scope, "footer", l1.e_2(footer, -170739703, true), 2)
            }
        }
    }
}
