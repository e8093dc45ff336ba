/*
 * Tests SingleVideoFeedViewModel for the HomePage and FollowingPage sources against BackendServer.
 * start seeds three feeds, f0 to f2, by u2, u3 and u2, with publishTime equal to the index, and
 * starts Koin with a NetworkService that sends u1 as the user id. loaded builds a model through
 * SingleVideoFeedVMFactory, keeps it in a ViewModelStore, calls onFirstAppear and pumps the looper
 * until loading ends. Card events are sent through Analytics.track, and each test polls until the
 * list it checks has changed.
 */
package app.pelvalia

import analytics.Analytics
import analytics.FeedDeleted
import analytics.FeedPinStatusChanged
import analytics.FeedRemoved
import android.os.Looper
import androidx.lifecycle.ViewModelStore
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.login2.LoginRepository
import backend.BackendServer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The home tabs' feeds: the 关注 page holds only followed authors (empty: its end screen), and card events patch the lists. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class FeedPageEventsTest {
    /**
     * Models kept here are cleared by ViewModelStore.clear in tearDown.
     */
    private val models = ViewModelStore()

    @After
    fun tearDown() {
        // Models are cleared before Koin and the server stop, while what they use still exists.
        models.clear()
        stopKoin()
        BackendServer.stop()
    }

    private fun start() {
        val url = BackendServer.start()
        // The list makes f0 and f2 u2's and f1 u3's; with publishTime i, newest first is f2, f1,
        // f0.
        for ((i, creator) in listOf("u2", "u3", "u2").withIndex()) {
            BackendServer.table("users")[creator] = buildJsonObject { put("userId", creator) }
            BackendServer.table("feeds")["f$i"] = buildJsonObject {
                put("feedId", "f$i"); put("creatorId", creator); put("publishTime", i); put("title", "视频 $i")
                put("content", buildJsonObject { put("url", "$url/videos/$i.mp4") })
            }
        }
        // Every request carries x-user-id u1, so u1 is the viewer whose follows decide the 关注
        // page.
        val service = NetworkService(NetworkConfig(url, mapOf("x-user-id" to { "u1" }), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        startKoin { modules(module { single<ApiClientHolder> { service }; single { LoginRepository } }) }
    }

    private fun loaded(source: String) = SingleVideoFeedVMFactory(source, 0).create(SingleVideoFeedViewModel::class.java).also {
        models.put(source, it)
        it.onFirstAppear()
        // settle returns once the load state is no longer FeedLoading, whether it succeeded or
        // not.
        settle { it.loadState.value != FeedLoading }
    }

    @Test
    fun followingPageHoldsFollowedAuthorsOnly() {
        start()
        val following = loaded("FollowingPage")
        // u1 follows nobody yet, so the page loads successfully with no items.
        assertEquals(FeedSuccess to emptyList<String>(), following.loadState.value to following.items.value.map { it.feedId })

        // The key reads follower>followed: u1 now follows u2, so f2 and f0 qualify and u3's f1
        // does not.
        BackendServer.table("userFollows")["u1>u2"] = JsonPrimitive(true)
        following.refresh()
        settle { following.items.value.isNotEmpty() }
        assertEquals(listOf("f2", "f0"), following.items.value.map { it.feedId })
    }

    @Test
    fun cardEventsPatchTheListsShowingTheFeed() {
        start()
        val home = loaded("HomePage")
        assertEquals(listOf("f2", "f1", "f0"), home.items.value.map { it.feedId })
        // Index 2 selects f0, the last item, so later removals ahead of it can be checked.
        home.index.value = 2

        Analytics.track(FeedPinStatusChanged("f0", true))
        // The pin event patches f0, the last item, in place.
        settle { home.items.value.last().isPinned }
        Analytics.track(FeedDeleted("f2"))
        // Deleting f2 at index 0 shifts f0 from index 2 to 1.
        settle { home.items.value.size == 2 }
        // The selected video stays selected when one before it goes.
        assertEquals("f0" to 1, home.items.value[home.index.value].feedId to home.index.value)
        Analytics.track(FeedRemoved("f1"))
        settle { home.items.value.size == 1 }
        // After f1 goes, f0 is the only item left and keeps its pin.
        assertEquals(listOf("f0" to true), home.items.value.map { it.feedId to it.isPinned })
    }

    private fun settle(done: () -> Boolean) {
        // The 10-second cap ends the poll without failing; the assertion after it reports the
        // state.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
