/*
 * Drives a VideoPageViewModel through play-state changes under Robolectric and checks that each
 * play of the page in view raises the feed's play count once, both in the local CounterStore and
 * on BackendServer. setUp starts the server, seeds feeds f1 and f2, and registers in a fresh Koin
 * context the Context, the network service, the PlayerCoordinator, an AnalyticsService and the
 * counter store under the name playCount. Reports land off the test thread, so settle polls the
 * server's table while turning the main looper. tearDown idles the looper once more before
 * stopping Koin and the server.
 */
package app.coroutine

import android.content.Context
import android.os.Looper
import app.analytics.AnalyticsService
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.counter.CounterStore
import app.pages.PageType
import app.player.session.PlayerCoordinator
import backend.BackendServer
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Play tracking of a video page: one play_start a play (counted locally and by `feed/play/report`), only for the page in view. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class PlayTrackingTest {
    /**
     * Registered in Koin under the name playCount, so the test can read f1's local count from this
     * same instance after the first play.
     */
    private val plays = CounterStore()
    /**
     * lateinit because it needs the Robolectric application, which exists only once setUp runs;
     * the same instance is put into Koin.
     */
    private lateinit var players: PlayerCoordinator

    @Before
    fun setUp() {
        // start returns the base URL given to NetworkConfig below; tearDown stops the server after
        // each test.
        val url = BackendServer.start()
        // f2 is seeded so the out-of-view page has a row that can be checked to stay at zero.
        for (id in listOf("f1", "f2")) {
            BackendServer.table("feeds")[id] = buildJsonObject { put("feedId", id); put("creatorId", "u1"); put("title", id) }
        }
        val app = RuntimeEnvironment.getApplication()
        // Passes no extra headers, a lambda returning null for any two arguments and one returning
        // an empty list, so only the base URL ties requests to the local server.
        val service = NetworkService(NetworkConfig(url, emptyMap(), { _, _ -> null }), app, { emptyList() })
        players = PlayerCoordinator(app)
        // Stopping first means a context left by an earlier test in the same JVM does not make
        // startKoin throw.
        stopKoin()
        startKoin {
            modules(module {
                single<Context> { app }
                single<ApiClientHolder> { service }
                single { players }
                single { AnalyticsService(app) }
                single(named("playCount")) { plays }
            })
        }
    }

    @After
    fun tearDown() {
        // Drains main-looper work still queued by the test before Koin and the server go away.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Reads feeds[id].counter.playCount as a Long; a missing counter object or field gives 0,
     * while a missing feed row makes the cast throw.
     */
    private fun serverPlays(id: String) =
        (((BackendServer.table("feeds")[id] as JsonObject)["counter"] as? JsonObject)?.get("playCount") as? JsonPrimitive)?.content?.toLong() ?: 0L

    /**
     * Checks done, then idles the main looper and sleeps 5 ms, for up to 10 seconds; on timeout it
     * just returns and the next assertion reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun eachPlayOfThePageInViewIsReportedOnce() {
        val page = VideoPageViewModel("feed:f1", "http://127.0.0.1:9/f1.mp4", null)
        page.ensureSession()
        val session = page.getSession()!!
        // Marking the page current before the first play is what lets it count; the second page
        // below skips this step.
        page.visibilityState.value = PageType.Current
        page.onPlayStateChanged(true, session)
        // A second true while already playing must not count again, so both counts stay at 1.
        page.onPlayStateChanged(true, session)
        settle { serverPlays("f1") > 0 }
        assertEquals(1L, serverPlays("f1"))
        assertEquals(1L, plays.getOrCreate("f1")._state.value)

        // Stopping clears playId, so the following true starts a new play and the server count
        // reaches 2.
        page.onPlayStateChanged(false, session)
        assertNull(page.playId)
        page.onPlayStateChanged(true, session)
        settle { serverPlays("f1") > 1 }
        assertEquals(2L, serverPlays("f1"))

        // A page out of view records nothing.
        val other = VideoPageViewModel("feed:f2", "http://127.0.0.1:9/f2.mp4", null)
        other.ensureSession()
        other.onPlayStateChanged(true, other.getSession()!!)
        // With no count to wait for, a fixed 200 ms sleep and one looper idle give any stray
        // report time to land before asserting zero.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, serverPlays("f2"))
        assertNull(other.playId)
        // Releases each session's player and cancels its scope so neither playback nor coroutines
        // outlive the test.
        for (s in listOf(session, other.getSession()!!)) {
            s.player.player().release()
            s.player.scope.cancel()
        }
    }
}
