package app.dramelor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.Modifier
import app.compose.core.NavigationHelper
import app.feed2.MessageListState
import composebridge.composeIn
import r1.p_2
import refresh.PullRefresh

// The like/follow page's (FeedComposables) effects, callbacks and restart lambdas.

/** The page's list callbacks by [kind]: 0 reloads from the first page (pull to refresh), 1 loads the next page. */
class ViewModelActions(private val viewModel: LikeFollowViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.load(kind == 0)
    }
}

/** Restarts showFeedContent with the arguments it was called with. */
class RecomposeFeedContent(
    private val uiState: MessageListState,
    private val listState: LazyListState,
    private val viewModel: LikeFollowViewModel,
    private val pullToRefreshState: PullRefresh.State,
    private val indicatorOffset: Float,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        showFeedContent(uiState, listState, viewModel, pullToRefreshState, indicatorOffset, onRefresh, onLoadMore, onItemClick, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}

/** Restarts FeedRoute with the arguments it was called with. */
class RecomposeFeedRoute(
    private val modifier: p_2,
    private val backStackEntry: n7.i_2?,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        FeedRoute(modifier, backStackEntry, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}

/** Restarts likeFollowBar with the arguments it was called with. */
class RecomposeTopBar(
    private val liked: Boolean,
    private val callback: () -> Unit,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        likeFollowBar(liked, callback, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}

/**
 * The like/follow page inside its surface: the top bar with its back arrow over the message list
 * (uiState's value), whose refresh header follows the pull ([pullOffset]'s value).
 */
class LikeFollowScaffoldContent(
    private val listState: LazyListState,
    private val viewModel: LikeFollowViewModel,
    private val pullState: PullRefresh.State,
    private val onRefresh: () -> Unit,
    private val onLoadMore: () -> Unit,
    private val onItemClick: (Any?) -> Unit,
    private val uiState: b3_2<*>,
    private val pullOffset: b3_2<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composeIn(composer as t_2, changed as Int) {
            Column(Modifier.fillMaxSize()) {
                val c = t_2.wrap(currentComposer)
                likeFollowBar(true, { NavigationHelper.navControllerRef?.get()?.popBackStack() }, c, 6)
                showFeedContent(
                    uiState.value as MessageListState, listState, viewModel, pullState, pullOffset.value as Float,
                    onRefresh, onLoadMore, onItemClick, c, 0,
                )
            }
        }
        return Unit
    }
}
