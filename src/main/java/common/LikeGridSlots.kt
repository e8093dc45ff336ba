package common

import androidx.compose.runtime.t_2
import app.likelist.LikeListUi
import app.likelist.LikeListUiState
import refresh.RefreshIndicators

/** The liked-works grid's pull-to-refresh header (FeedListBuilder's grid mode). */
class HeaderContent(@JvmField val state: LikeListUiState, @JvmField val offset: Float, @JvmField val kind: Int) :
    (f0.f_2, t_2, Int) -> Unit {
    override fun invoke(scope: f0.f_2, composer: t_2, changed: Int) {
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            RefreshIndicators.PullRefreshHeader(state.isRefreshing, offset, null, 0.0f, false, 0.0f, 0.0f, 0L, composer, 0)
        } else {
            composer.V()
        }
    }
}

/** The liked-works grid's footer: loading, retry after an error, or the end line; [onRetry] loads the page again. */
class FooterContent(@JvmField val state: LikeListUiState, @JvmField val kind: Int, @JvmField val onRetry: () -> Unit) :
    (f0.f_2, t_2, Int) -> Unit {
    override fun invoke(scope: f0.f_2, composer: t_2, changed: Int) {
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            LikeListUi.loadMoreFooter(state.items.size, 0, composer, state.error, null, onRetry, state.isLoadingMore, state.hasMore)
        } else {
            composer.V()
        }
    }
}
