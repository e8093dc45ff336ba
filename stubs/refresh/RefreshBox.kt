// Stands in for material3's PullToRefreshBox under the renamed facade refresh.RefreshBox: render(isRefreshing,
// onRefresh, modifier, state, contentAlignment, indicator, content) in compiled form; what the callers
// leave null keeps its default (rememberPullToRefreshState, TopStart, the default indicator).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package refresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composebridge.composeIn
import l1.e_2

object RefreshBox {
    @JvmStatic
    fun render(
        isRefreshing: Boolean, onRefresh: () -> Any?, modifier: Modifier, state: PullToRefreshState?, contentAlignment: Alignment?,
        indicator: (@Composable BoxScope.() -> Unit)?, content: e_2, composer: t_2, changed: Int,
    ) = composeIn(composer, changed) {
        val pullState = state ?: rememberPullToRefreshState()
        PullToRefreshBox(
            isRefreshing, { onRefresh() }, modifier, pullState, contentAlignment ?: Alignment.TopStart,
            indicator ?: { PullToRefreshDefaults.Indicator(state = pullState, isRefreshing = isRefreshing, modifier = Modifier.align(Alignment.TopCenter)) },
        ) { content.invoke(this, currentComposer, 0) }
    }
}
