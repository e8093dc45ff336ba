/*
 * Renders the drafts screen from DraftsUiState as a pull-to-refresh container. Inside it is either
 * the empty-state content or a two-column grid. refreshState is read during composition, so the
 * content recomposes when the state changes. A pull calls viewModel.loadDrafts(). gridState is
 * supplied by the caller, so the scroll position outlives this object.
 */
package app.drafts2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.draft.DraftsUiState

/**
 * 草稿列表内容：下拉刷新容器与两列网格
 */
class DraftPreviewContent(
    private val viewModel: DraftsViewModel,
    private val refreshState: State<DraftsUiState>,
    private val gridState: LazyGridState) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // The refresh indicator shows only while loading with no items yet. A reload while items
        // are on screen shows no spinner; for example, isLoading true with 5 items gives false.
        val isRefreshing = refreshState.value.isLoading && refreshState.value.items.isEmpty()
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { viewModel.loadDrafts() },
            modifier = Modifier.fillMaxSize().padding(paddingValues),
        ) {
            GridContent()
        }
    }

    @Composable
    private fun BoxScope.GridContent() {
        // The empty placeholder appears only when there are no items and nothing is loading. While
        // the first load runs, the grid branch is taken instead, under the spinner from Content.
        if (refreshState.value.items.isEmpty() && !refreshState.value.isLoading) {
            DraftsEmptyContent()
        } else {
            // The grid uses a fixed two columns, with 12dp of outer padding and 12dp gaps in both
            // directions.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
            }
        }
    }

}
