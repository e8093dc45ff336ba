package material

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.feed.viewmodel.FollowFilter
import app.feed.viewmodel.FollowListEntry
import app.feed.viewmodel.FollowListViewModel
import app.feed.viewmodel.FollowTab
import ui.UiModifier

/**
 * Restarts a screen entry with the arguments it was called with (R8 group of material), by
 * [kind]: 9 is FollowListEntry.
 */
class ScopeLambda(
    private val tab: FollowTab?,
    private val targetType: FollowFilter?,
    private val targetId: String?,
    private val onBack: () -> Unit,
    private val modifier: UiModifier?,
    private val viewModel: FollowListViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        FollowListEntry(tab, targetType, targetId, onBack, modifier, viewModel, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
