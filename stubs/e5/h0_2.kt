// Stands in for androidx.media3.common.Player.Listener (R8 name e5.h0_2): k = onPlaybackStateChanged,
// B = onPlayerError, D = onIsPlayingChanged; the real callbacks hand on to them.
package e5

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

interface h0_2 : Player.Listener {
    fun k(playbackState: Int) {}

    fun B(error: e0_2) {}

    fun D(isPlaying: Boolean) {}

    override fun onPlaybackStateChanged(playbackState: Int) = k(playbackState)

    override fun onPlayerError(error: PlaybackException) = B(error)

    override fun onIsPlayingChanged(isPlaying: Boolean) = D(isPlaying)
}
