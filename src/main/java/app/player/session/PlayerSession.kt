/*
 * Binds one pool slot's VideoPlayerController to a Surface, with PlayerCoordinator tracking which
 * slot is active. Attaching with play prepares the slot's item, sets the surface and resets any
 * other active slot. It then marks this slot active, plays and publishes it. Attaching without
 * play prepares only an empty player and republishes the current active slot. Play and pause go
 * through the coordinator, while the other methods act on the ExoPlayer directly.
 */
package app.player.session

import android.util.Log
import android.view.Surface

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory

import com.evbevio.playerkit.Implementation.PlaybackSessionId

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import playback.VideoPlayerController

import app.feed3.FeedUtils

class PlayerSession(
    val sessionId: PlaybackSessionId,
    val player: VideoPlayerController,
    val coordinator: PlayerCoordinator
) {
    var currentVideoId: String? = null

    fun attachAndMaybePlay(surface: Surface, shouldPlay: Boolean) {
        Log.d(
            "MediaSession",
            "attach() sessionId=$sessionId, surface=$surface, shouldPlay=$shouldPlay"
        )
        val coord = coordinator
        val slotId = sessionId
        FeedUtils.logPlayerEvent(
            "requestToAttachAndMaybePlay: slotId=$slotId, shouldPlay=$shouldPlay, surface=$surface",
            coord.findVideoId(slotId)
        )
        val pool = coord.sessionPool
        // The work is done on the pool's session for this slot id, not on this instance. If the
        // pool has none, the method logs and returns without attaching anything.
        val session = pool.getSession(slotId)
        if (session == null) {
            FeedUtils.logPlayerEvent("requestToAttachAndMaybePlay: session not found for slotId=$slotId", null)
            return
        }
        if (shouldPlay) {
            FeedUtils.logPlayerEvent("requestToAttachAndMaybePlay: shouldPlay=true, preparing and attaching", coord.findVideoId(slotId))
            // The item is prepared before the surface is set and play2 runs, so play2 has media to
            // play.
            coord.ensureItemPrepared(slotId)
            session.setVideoSurface(surface)
            val currentActive = coord.activePlayingId
            if (currentActive != null && currentActive != slotId) {
                FeedUtils.logPlayerEvent("requestToAttachAndMaybePlay: preempting old active=$currentActive", coord.findVideoId(slotId))
                val oldSession = pool.getSession(currentActive)
                // reset pauses, stops and clears the old slot's items, so only one slot keeps
                // playing.
                oldSession?.reset()
            }
            // The new slot is recorded as active before play2 and publishPlay run.
            coord.activePlayingId = slotId
            FeedUtils.logPlayerEvent("requestToAttachAndMaybePlay: calling play()", coord.findVideoId(slotId))
            session.play2()
            coord.publishPlay(slotId)
        } else {
            val isSelfPlaying = session.isPlaying() || coord.activePlayingId == slotId
            val hasItem = session.hasMediaItems()
            FeedUtils.logPlayerEvent(
                "requestToAttachAndMaybePlay: shouldPlay=false, isSelfPlaying=$isSelfPlaying, hasItem=$hasItem",
                coord.findVideoId(slotId)
            )
            if (!session.hasMediaItems()) {
                FeedUtils.logPlayerEvent("requestToAttachAndMaybePlay: no item, preparing", coord.findVideoId(slotId))
                coord.ensureItemPrepared(slotId)
            }
            session.setVideoSurface(surface)
            FeedUtils.logPlayerEvent("requestToAttachAndMaybePlay: attached, isSelfPlaying=$isSelfPlaying",
                coord.findVideoId(slotId))
            // This republishes whichever slot is active, possibly another slot or null, so an
            // attach without play leaves the announced slot as it was.
            coord.publishPlay(coord.activePlayingId)
        }
    }

    fun detach2() {
        Log.d(
            "MediaSession",
            "detach() sessionId=$sessionId"
        )
        val coord = coordinator
        val slotId = sessionId
        val videoId = coord.findVideoId(slotId)
        if (videoId != null) Log.d( "PlayerCoordinator","requestToDetach: slotId=$slotId | videoId=$videoId") else Log.d("PlayerCoordinator","requestToDetach: slotId=$slotId")
        val session = coord.sessionPool.getSession(slotId)
        if (session != null) {
            // Only the surface is cleared; the media item and play state stay as they were.
            session.player.player().clearVideoSurface()
        }
    }

    /** The player has its item ready and is meant to play; PlaybackToggle pauses it then. */
    fun isPlayerReady(): Boolean {
        val exo = player.player()
        // A player that is ready but paused returns false.
        return exo.playbackState == Player.STATE_READY && exo.playWhenReady
    }

    fun stop() {
        player.player().stop()
    }

    /** Frees the player of a slot taken out of the pool. */
    fun close() {
        player.player().release()
    }

    fun isPlaying(): Boolean{
        // This reads the controller's flag, not the ExoPlayer, so it changes only when the playing
        // callback updates it.
        return player.isPlaying.value
    }

    fun hasMediaItems(): Boolean{
        val exo: ExoPlayer = player.player()
        if (exo.currentMediaItem == null) {
            // An item counts as present when there is a current media item or the timeline has at
            // least one window.
            if (player.player().currentTimeline.windowCount <= 0) {
                return false
            }
        }
        return true
    }

    fun pause2(){
        Log.d(
            "MediaSession",
            "pause() sessionId=$sessionId"
        )
        coordinator.requestToPause(sessionId)
    }
    fun setVideoSurface(surface : Surface){
        player.player().setVideoSurface(surface)
        // The surface is also kept on the controller.
        player.currentSurface = surface
    }

    fun play2(){
        Log.d(
            "MediaSession",
            "play() sessionId=$sessionId"
        )
        // This does not call ExoPlayer's play; the coordinator decides when playback starts.
        coordinator.requestToPlay(sessionId)
    }

    fun loadUri(url: String, muted: Boolean) {
        // uiState shows loading before any data is read.
        player.uiState.value = LoadingState
        player.isMuted.value = muted
        val exo: ExoPlayer = player.player()
        // Muted means volume 0; otherwise the volume is full at 1.
        val volume = if (muted) 0f else 1f

        exo.volume = volume

        val mediaItem = MediaItem.fromUri(url)
        // A progressive source reads through the controller's dataSourceFactory, and
        // setMediaSource replaces any earlier source.
        val mediaSource = ProgressiveMediaSource.Factory(player.dataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(mediaItem)
        player.player().setMediaSource(mediaSource)
        player.player().prepare()
        player.refreshState()
        player.scope.launch {
            delay(2000L)
        }
    }

    fun enableLooping(){
        player.isLooping = true
        // The item repeats without end, and isLooping records that the mode is on.
        player.player().repeatMode = Player.REPEAT_MODE_ONE
    }

    fun reset(){
        // After these steps the player is empty, so hasMediaItems returns false, and uiState goes
        // back to idle.
        player.player().pause()
        player.player().stop()
        player.player().clearMediaItems()
        player.uiState.value = IdleState
    }
}
