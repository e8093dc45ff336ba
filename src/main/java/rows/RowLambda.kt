package rows

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.feed.viewmodel.FollowUserInfo
import app.feed.viewmodel.UserRow
import ui.UiModifier

/**
 * Restarts a list row with the arguments it was called with (R8 group of rows), by [kind]: 6 is
 * the follow list's UserRow.
 */
class RowLambda(
    private val user: FollowUserInfo,
    private val isPending: Boolean,
    private val onFollowClick: () -> Unit,
    private val onClick: () -> Unit,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        UserRow(user, isPending, onFollowClick, onClick, modifier, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
