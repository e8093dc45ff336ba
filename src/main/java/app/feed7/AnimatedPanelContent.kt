/*
 * Composable content for a comment panel: reads three panel flags, gets a toggle over their
 * states, and passes them with the feed id, items, loading flag and listener to
 * CommentUtils.CommentComposer.
 */
package app.feed7

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.comment.CommentUtils
import app.comment2.CommentPanelToggle
import s.y_2

class AnimatedPanelContent(
    val padding: Float,
    val expandedState: MutableState<Boolean>,
    val collapsedState: MutableState<Boolean>,
    val hiddenState: MutableState<Boolean>,
    val isLoading: Boolean?,
    val currentFeedId: String,
    val itemText: List<*>,
    val listener: ImageItem,
) : (y_2, t_2, Int) -> Unit {
    override fun invoke(
        scope: y_2,
        composer: t_2,
        changed: Int,
    ) {
        // Reading the states inside invoke makes this content recompose when any of the three
        // flags changes.
        val expanded = expandedState.value
        val collapsed = collapsedState.value
        val hidden = hiddenState.value
        // Remembered toggle callback, created once per composition slot.
        val panelToggle = composer.P()
        // A new CommentPanelToggle is built and given to composer.l0 only when P returns o_2.a;
        // otherwise the stored one is reused.
        val onToggle = if (panelToggle === o_2.a) {
            CommentPanelToggle(expandedState, collapsedState, hiddenState, 10).also { composer.l0(it) }
        } else {
            panelToggle
        }
        val modifier = b0.c_2.D(r1.m_2.b, 0.0f, 0.0f, 0.0f, padding, 7)
        CommentUtils.CommentComposer(currentFeedId, itemText, expanded, listener, collapsed, hidden, isLoading, onToggle as () -> Unit, modifier, composer, 12585984)
    }
}
