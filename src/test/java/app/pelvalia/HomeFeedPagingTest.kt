/*
 * Tests the SingleVideoFeedViewModel that SingleVideoFeedVMFactory makes for the HomePage source,
 * paging 25 feeds whose publishTime is their number. onFirstAppear loads the ten newest, f25 to
 * f16. loadMore appends the next ten, ending at f6, and refresh brings back the first ten and
 * resets the index. settle pumps the main looper until each step's condition holds.
 */
package app.pelvalia

import android.os.Looper
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.login2.LoginRepository
import backend.BackendServer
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

/** A home tab's feed (the view model FeedPage makes for a source) pages the recommendations: first page, more, refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class HomeFeedPagingTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun firstAppearLoadMoreAndRefresh() {
        // The empty header map sends no user id with any request.
        val service = NetworkService(NetworkConfig(BackendServer.start(), emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        for (i in 1..25) {
            BackendServer.table("feeds")["f$i"] = buildJsonObject {
                put("feedId", "f$i"); put("creatorId", "u1"); put("publishTime", i); put("title", "视频 $i"); put("desc", "")
                put("content", buildJsonObject { put("url", "https://example.com/$i.mp4") })
            }
        }
        // An earlier test in the shared sandbox may leave its application's Koin started.
        stopKoin()
        // The model's dependencies, ApiClientHolder and LoginRepository, are registered before the
        // factory creates it.
        startKoin { modules(module { single<ApiClientHolder> { service }; single { LoginRepository } }) }
        val viewModel = SingleVideoFeedVMFactory("HomePage", 0).create(SingleVideoFeedViewModel::class.java)

        viewModel.onFirstAppear()
        // The wait needs both ten items and FeedSuccess, so it ends only once the first load is
        // complete.
        settle { viewModel.items.value.size == 10 && viewModel.loadState.value == FeedSuccess }
        assertEquals((25 downTo 16).map { "f$it" }, viewModel.items.value.map { it.feedId })

        viewModel.loadMore()
        settle { viewModel.items.value.size == 20 }
        // Twenty items newest first end at f6: 25 - 20 + 1.
        assertEquals("f6", viewModel.items.value.last().feedId)

        // A non-zero index makes refresh's reset to 0 visible.
        viewModel.index.value = 12
        viewModel.refresh()
        // isRefreshing false together with ten items shows the refresh finished and replaced the
        // twenty.
        settle { viewModel.items.value.size == 10 && !viewModel.isRefreshing.value }
        assertEquals(listOf("f25", "f16"), listOf(viewModel.items.value.first().feedId, viewModel.items.value.last().feedId))
        assertEquals(0, viewModel.index.value)
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
