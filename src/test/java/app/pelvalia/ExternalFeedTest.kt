package app.pelvalia

import analytics.ExternalVideoFeedConfig
import analytics.LikeListPager
import com.evbevio.sharedapi.FeedDetail
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The externally fed video feed: playable items only, the start index clamped, a removal keeping the same video selected. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ExternalFeedTest {
    private fun feed(id: String, url: String) = Json { ignoreUnknownKeys = true }.decodeFromString(
        FeedDetail.serializer(),
        """{"feedId":"$id","creatorId":"u1","status":0,"isDeleted":0,"type":0,"title":"$id","publishTime":0,
           "content":{"url":"$url"},"related":{},"creator":{"userId":"u1"},"like":{"belikeCount":0},"comment":{"commentCount":0}}""",
    )

    @Test
    fun removalKeepsTheSelectedVideo() {
        val items = listOf(feed("a", "https://cdn.test/a.mp4"), feed("x", ""), feed("b", "https://cdn.test/b.mp4"), feed("c", "https://cdn.test/c.mp4"))
        val viewModel = ExternalSingleVideoFeedViewModel(ExternalVideoFeedConfig("works", "u1", LikeListPager(items), initialIndex = 7))

        // The item without a video is skipped, and the start index 7 is clamped to the last item.
        assertEquals(listOf("a", "b", "c"), viewModel.items.value.map { it.feedId })
        assertEquals(2, viewModel.index.value)

        // Removing an earlier item moves the index back, so "c" stays selected; an unknown id changes nothing.
        viewModel.removeFeed("a")
        assertEquals(listOf("b", "c"), viewModel.items.value.map { it.feedId })
        assertEquals(1, viewModel.index.value)
        viewModel.removeFeed("zz")
        assertEquals(1, viewModel.index.value)

        // Removing the selected last item clamps the index to the new last one.
        viewModel.removeFeed("c")
        assertEquals(0, viewModel.index.value)
        assertEquals(FeedSuccess, viewModel.loadState.value)
    }

    @Test
    fun aMalformedVideoAddressIsSkipped() {
        val items = listOf(feed("a", "https://cdn.test/a.mp4"), feed("m", "not a url"), feed("b", "https://cdn.test/b.mp4"))
        val viewModel = ExternalSingleVideoFeedViewModel(ExternalVideoFeedConfig("works", "u1", LikeListPager(items)))

        // The item whose video address cannot be parsed is skipped like one without a video.
        assertEquals(listOf("a", "b"), viewModel.items.value.map { it.feedId })
    }
}
