package material

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.feed.viewmodel.FollowListSheet
import app.feed.viewmodel.FollowListUiState
import app.feed.viewmodel.FollowTab
import ui.UiModifier

/**
 * Restarts a composable of the follow list with the arguments it was called with (R8 group of
 * material), by [kind]: 9 is FollowListSheet.
 */
class BlockLambda(
    private val state: FollowListUiState,
    private val onBack: () -> Unit,
    private val onTabChange: (FollowTab) -> Unit,
    private val onRetry: () -> Unit,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        FollowListSheet(state, onBack, onTabChange, onRetry, modifier, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
