package app.profile

import androidx.compose.runtime.MutableState
import app.player.session.PlayerCoordinator
import com.evbevio.playerkit.Implementation.PlaybackSessionId
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The feed page's playback effect (relaunched on each [isPlaying] change): when the page stops
 * playing it pauses the playing slot and keeps it in [lastPlaying]; when it plays again that slot
 * is resumed. [kind] is the R8 group index (1).
 */
class PlaybackEffect(
    private val isPlaying: Boolean,
    private val player: PlayerCoordinator,
    private val lastPlaying: MutableState<Any?>,
    @Suppress("unused") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isPlaying) {
            (lastPlaying.value as PlaybackSessionId?)?.let { player.requestToPlay(it) }
            lastPlaying.value = null
        } else {
            player.activePlayingId?.let { lastPlaying.value = it }
            player.pauseCurrentPlaying()
        }
    }
}
