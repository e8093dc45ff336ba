/*
 * A bottom sheet whose open state is PanelState's isVisible. While it is true, Panel draws a
 * half-transparent scrim over the whole screen and slides the content up from the bottom edge.
 * Tapping the scrim sets isVisible to false, which removes the scrim and slides the sheet out.
 * PanelComposables.Panel is the entry point that takes a composer, and it composes the private
 * Panel through composeIn.
 */
package app.panel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.t_2
import composebridge.composeIn
import l1.e_2

/** Whether a bottom panel is open. */
class PanelState(visible: Boolean = false) {
    /**
     * This is snapshot state, so any write to it, including the scrim's tap, recomposes Panel.
     */
    var isVisible by mutableStateOf(visible)
}

/** The bottom panel, called in its compiled form by ComposeLambda type 25. */
object PanelComposables {
    fun Panel(state: PanelState, content: e_2, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Panel(state, content) }
}

@Composable
private fun Panel(state: PanelState, content: e_2) {
    // A tap on the dimmed area above the panel closes it.
    if (state.isVisible) {
        Box(
            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
                .clickable(remember { MutableInteractionSource() }, null) { state.isVisible = false }
        )
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The lambdas return the full height as the offset, so the sheet enters from just below
        // the bottom edge and leaves the same way.
        AnimatedVisibility(state.isVisible, enter = slideInVertically { it }, exit = slideOutVertically { it }) {
            // The empty click handler consumes taps on the sheet, so they never fall through to
            // the scrim beneath and close it.
            Box(
                Modifier.fillMaxWidth().background(Color(0xFF1C1C1E), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                    .clickable(remember { MutableInteractionSource() }, null) {}
            ) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
