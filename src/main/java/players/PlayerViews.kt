/*
 * Shows a VideoPlayerController's ExoPlayer in a TextureView. AndroidView's factory makes that
 * view and sets it as the player's video output, and player() builds the ExoPlayer the first time
 * it is called. The state passed in only decides whether the spinner shows. The spinner is drawn
 * after the view, so it sits centred on top of the video.
 */
package players

import android.view.TextureView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.player.session.BufferingState
import app.player.session.LoadingState
import app.player.session.PlayerState
import composebridge.composeIn
import playback.VideoPlayerController

/** The controller's video, with a spinner while it loads or buffers (ComposeSlotLambda 23). */
object PlayerViews {
    @JvmStatic
    fun player(modifier: ui.UiModifier, state: PlayerState, controller: VideoPlayerController, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Box(modifier, contentAlignment = Alignment.Center) {
                AndroidView({ TextureView(it).also { view -> controller.player().setVideoTextureView(view) } }, Modifier.fillMaxSize())
                // These are identity checks, so only these two state objects show the spinner and
                // every other PlayerState hides it.
                if (state === LoadingState || state === BufferingState) CircularProgressIndicator()
            }
        }
}
