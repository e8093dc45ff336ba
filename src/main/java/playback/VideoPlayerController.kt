package playback

import android.content.Context
import android.view.Surface
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import app.launch.ActionLambda
import app.player.session.BufferingState
import app.player.session.IdleState
import app.player.session.PausedState
import app.player.session.PlayerState
import app.player.session.PlayingState
import app.player.session.ReadyState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One player slot: the ExoPlayer (built on first use, with a PlayerEventListener on it) and the
 * states and progress the UI reads from it.
 */
class VideoPlayerController(val context: Context, val dataSourceFactory: DataSource.Factory) {

    private val exoPlayer = lazy(ActionLambda(2, this))

    val uiState = MutableStateFlow<PlayerState>(IdleState)

    val isPlaying = MutableStateFlow(false)

    val isMuted = MutableStateFlow(false)

    var isLooping = false

    var currentSurface: Surface? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var progressJob: Job? = null

    /** Position and duration in ms, and position / duration from 0 to 1; the newest value wins. */
    val _progress = MutableSharedFlow<Float>(1, 0, BufferOverflow.DROP_OLDEST)

    val totalduration = MutableSharedFlow<Float>(1, 0, BufferOverflow.DROP_OLDEST)

    val progress = MutableSharedFlow<Float>(1, 0, BufferOverflow.DROP_OLDEST)

    fun player(): ExoPlayer = exoPlayer.value as ExoPlayer

    /** Reads the player's state into uiState; an error state stays until a new source is loaded. */
    fun refreshState() {
        val exo = player()
        uiState.value = when (exo.playbackState) {
            Player.STATE_BUFFERING -> BufferingState
            Player.STATE_READY -> if (exo.isPlaying) PlayingState else if (exo.playWhenReady) ReadyState else PausedState
            else -> if (exo.playerError != null) uiState.value else IdleState
        }
    }
}
