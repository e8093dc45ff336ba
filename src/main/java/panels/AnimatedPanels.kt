package panels

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import app.media2.EventChannelHolder
import app.media2.StateHolder
import composebridge.composeIn

/**
 * The panel that app.feed.ui.ComposeContentLambda kind 1 draws (nothing in the tree builds that kind):
 * a progress indicator that fades in while [StateHolder.isLoading] is true. The channel is what it
 * was called with; it is not read.
 */
object AnimatedPanels {
    @JvmStatic
    fun content(modifier: Modifier?, holder: StateHolder, channel: EventChannelHolder, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            AnimatedVisibility((holder.isLoading as State<Boolean>).value, modifier ?: Modifier) { CircularProgressIndicator() }
        }
}
