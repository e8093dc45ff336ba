/*
 * Turns player callbacks into updates on a VideoPlayerController. One callback refreshes its state
 * and another puts the error message into uiState. A third stores the playing flag and starts or
 * cancels progressJob, a loop in the controller's scope that publishes position, duration and a 0
 * to 1 ratio every 300 ms.
 */
package app.player.session

import e5.e0_2
import e5.h0_2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import playback.VideoPlayerController

class PlayerEventListener(val poller: VideoPlayerController) : h0_2 {
    override fun k(i: Int){
        poller.refreshState()
    }
    override fun B(error: e0_2) {
        poller.uiState.value = ErrorState(error.message ?: "unknown")
    }
    override fun D(isPlaying: Boolean) {
        poller.isPlaying.value = isPlaying
        if (isPlaying) {
            val job = poller.progressJob
            // A loop that is still running is kept, so a repeated playing callback never starts a
            // second one.
            if (job?.isActive == true) return
            poller.progressJob = poller.scope.launch {
                while (true) {
                    val sourcePos = poller.player().currentPosition.toFloat()
                    val total = poller.player().contentDuration.toFloat()

                    poller._progress.tryEmit(sourcePos)
                    poller.totalduration.tryEmit(total)

                    if (total > 0f) {
                        // For example, position 4500 and duration 9000 give 0.5. When the duration
                        // is not above 0, the ratio is skipped to avoid dividing by zero.
                        val normalized = (sourcePos / total).coerceIn(0f, 1f)
                        poller.progress.tryEmit(normalized)
                    }

                    delay(300)
                }
            }
        } else {
            poller.progressJob?.cancel()
            // Clearing the reference lets the next playing callback start a new loop.
            poller.progressJob = null
        }
    }
}
