package material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.feed.viewmodel.FollowListEvent
import app.feed.viewmodel.FollowListUiState
import app.feed.viewmodel.ActionInvoker
import app.feed.viewmodel.UserRow
import ui.ModifierCompanion

/**
 * The items of a lazy list (R8 group of material), by [kind]: 5 is the follow list, one UserRow per
 * user (keyed by id; the follow button is pending while the user's toggle is in flight, and the
 * row opens the user), then a spinner while the next page loads. [progress] is the pull-to-refresh
 * distance, which the list reads as a key only.
 */
class ItemsLambda(
    private val state: FollowListUiState,
    private val progress: Float,
    private val onEvent: (FollowListEvent) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(state.items, key = { it.id }) { user ->
            UserRow(
                user, user.id in state.togglingIds, ActionInvoker(onEvent, user, 0) as () -> Unit, ActionInvoker(onEvent, user, 1) as () -> Unit,
                ModifierCompanion.instance, t_2.wrap(currentComposer), 0,
            )
        }
        if (state.isLoadingMore) {
            scope.item(key = "loadingMore") {
                Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
                }
            }
        }
    }
}
