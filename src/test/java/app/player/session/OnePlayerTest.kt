/*
 * Tests PlayerCoordinator, which gives out a session per key with its own player and keeps one
 * activePlayingId. requestToPlay on a second session turns playWhenReady off on the first and
 * makes the second active. requestToPause clears the active id. Each session's player is released
 * and its scope cancelled at the end.
 */
package app.player.session

import android.os.Looper
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The feed's player pool (ExoPlayer slots): playing one video stops the one before; a tap's pause stops it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class OnePlayerTest {
    @Test
    fun onlyOneSessionPlaysAtATime() {
        val players = PlayerCoordinator(RuntimeEnvironment.getApplication())
        val first = players.getSession("feed:a", "http://127.0.0.1:9/a.mp4", false)
        val second = players.getSession("feed:b", "http://127.0.0.1:9/b.mp4", false)
        // Two different keys must give two different sessions.
        assertTrue(first.sessionId != second.sessionId)

        players.requestToPlay(first.sessionId)
        // The play request takes effect through main-looper work, so the looper is idled before
        // playWhenReady is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.player.player().playWhenReady)

        players.requestToPlay(second.sessionId)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(second.sessionId, players.activePlayingId)
        assertTrue(second.player.player().playWhenReady)
        assertFalse(first.player.player().playWhenReady)

        players.requestToPause(second.sessionId)
        // No idle is needed here: the pause shows right after the call.
        assertFalse(second.player.player().playWhenReady)
        assertNull(players.activePlayingId)
        for (session in listOf(first, second)) {
            // Each player is released and its scope cancelled, so nothing keeps running after the
            // test.
            session.player.player().release()
            session.player.scope.cancel()
        }
    }
}
