package common

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.feed.viewmodel.FollowListEvent
import app.feed.viewmodel.FollowListUiState
import app.feed.viewmodel.FollowsPane
import lazystate.ListScrollState
import ui.UiModifier

/**
 * Restarts a list pane with the arguments it was called with (R8 group of common), by [kind]: 2 is
 * FollowsPane.
 */
class PaneLambda(
    private val state: FollowListUiState,
    private val listState: ListScrollState,
    private val progress: Float,
    private val onEvent: (FollowListEvent) -> Unit,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        FollowsPane(state, listState, progress, onEvent, modifier, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
