package app.videosearch

import android.os.Looper
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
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

/** The search page's works tab: the published videos whose title or description holds the keyword, a page at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class VideoSearchTest {
    @After
    fun tearDown() {
        // Koin is stopped here because each test calls startKoin again.
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun keywordFindsPublishedVideosPageByPage() {
        val service = NetworkService(NetworkConfig(BackendServer.start(), emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        for (i in 1..30) {
            BackendServer.table("feeds")["f$i"] = buildJsonObject {
                put("feedId", "f$i"); put("creatorId", "u1"); put("publishTime", i); put("title", if (i % 5 == 0) "狗" else "猫 $i"); put("desc", "")
                put("content", buildJsonObject { put("url", "https://example.com/$i.mp4") })
            }
        }
        // Koin starts before the view model is built; the view model takes no arguments, so the
        // service reaches it only through this binding.
        startKoin { modules(module { single<ApiClientHolder> { service } }) }
        val viewModel = VideoSearchListViewModel()

        // The keyword has spaces on both sides, yet it must match titles that begin with 猫, so it
        // is trimmed before matching.
        viewModel.dispatch(SearchAction2(" 猫 "))
        settle { viewModel.uiState.value.isLoading }
        // 24 titles hold 猫 (30 minus the six multiples of 5). Newest first, they run 29–26, 24–21,
        // 19–16, 14–11 and 9–6, which fills the first page of 20 and ends at f6.
        assertEquals((29 downTo 1).filter { it % 5 != 0 }.take(20).map { "f$it" }, viewModel.uiState.value.items.map { it.feedId })
        assertEquals(true, viewModel.uiState.value.hasMore)

        viewModel.dispatch(SearchAction.loadMore)
        settle { viewModel.uiState.value.isLoading }
        // The second page adds f4..f1, bringing the total to 24 with nothing more to load.
        assertEquals(24, viewModel.uiState.value.items.size)
        assertEquals(false, viewModel.uiState.value.hasMore)
    }

    @Test
    fun aNewKeywordWhileLoadingShowsTheNewKeywordsVideos() {
        val service = NetworkService(NetworkConfig(BackendServer.start(), emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        for (i in 1..30) {
            BackendServer.table("feeds")["f$i"] = buildJsonObject {
                put("feedId", "f$i"); put("creatorId", "u1"); put("publishTime", i); put("title", if (i % 5 == 0) "狗" else "猫 $i"); put("desc", "")
                put("content", buildJsonObject { put("url", "https://example.com/$i.mp4") })
            }
        }
        startKoin { modules(module { single<ApiClientHolder> { service } }) }
        val viewModel = VideoSearchListViewModel()

        // The second keyword comes while the first search is still loading.
        viewModel.dispatch(SearchAction2("猫"))
        // The second keyword arrives before the first response lands.
        viewModel.dispatch(SearchAction2("狗"))
        settle { viewModel.uiState.value.isLoading }
        // Only the six 狗 feeds, 30, 25, 20, 15, 10 and 5, may remain; no 猫 item from the first
        // search may stay in the state.
        assertEquals((30 downTo 5 step 5).map { "f$it" }, viewModel.uiState.value.items.map { it.feedId })
    }

    /**
     * Polls the condition, idling the main looper and sleeping 5 ms of real time so network work
     * on other threads can finish. After 5 seconds of wall time it returns quietly, so a stuck
     * load fails at the assertion that follows.
     */
    private fun settle(waiting: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (waiting() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
