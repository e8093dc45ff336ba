/*
 * Posts 25 comments to feed f1 directly through the service, then pages through them with
 * FeedViewModel. The first load is expected to hold 20 comments, newest first, with more still
 * available. A single LoadMoreEvent should then append the last 5 and report that nothing is left.
 * settle waits on both the item count and the loading flag, with a ten-second limit.
 */
package app.comment3

import android.os.Looper
import app.config.ApiClientHolder
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkConfig
import app.config.NetworkService
import app.post.detail.CommentPageRequest
import backend.BackendServer
import events.LoadMoreEvent
import kotlinx.coroutines.runBlocking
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
import videofeed.apimodels.CommentContent
import videofeed.apimodels.CommentCreateRequest

/** The comment drawer's list against the backend stand-in: posted comments, newest first, a page of 20 at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class CommentListPagingTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    @Test
    fun pagesThroughPostedComments() {
        val service = NetworkService(NetworkConfig(BackendServer.start(), emptyMap(), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        // The comments are posted one at a time in order, so c1 is the oldest and c25 the newest.
        runBlocking {
            for (i in 1..25) {
                service.execute(HttpRequest2(CommentDetail.serializer(), HttpMethod2.POST, "/api/app/v1/comment/comment-feed",
                    body = CommentCreateRequest("f1", CommentContent("c$i"))))
            }
        }
        // The posts call the service directly, so Koin is only needed once the view model's
        // repository is created and looks the service up.
        startKoin { modules(module { single<ApiClientHolder> { service } }) }

        val viewModel = FeedViewModel("f1", CommentPageRequest("f1", null), vg.CommentRepository())
        settle(viewModel, 20)
        // With newest first, page one starts at c25 and covers c25 down to c6.
        assertEquals("c25", ((viewModel.stateFlow.value.items.first() as MainComment).data.content.text))
        assertEquals(true, viewModel.stateFlow.value.hasMoreData)

        viewModel.handleEvent(LoadMoreEvent)
        settle(viewModel, 25)
        // After the second page the list holds all 25 comments and ends at c1, the oldest.
        assertEquals("c1", ((viewModel.stateFlow.value.items.last() as MainComment).data.content.text))
        assertEquals(false, viewModel.stateFlow.value.hasMoreData)
    }

    private fun settle(viewModel: FeedViewModel, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        // Checking isLoading as well as the count means a count reached while a load is still
        // running is not taken as done.
        while ((viewModel.stateFlow.value.items.size != count || viewModel.isLoading) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
