/*
 * Posts comments and replies through CommentInputViewModel, then checks where they land: a
 * FeedViewModel list, the feed's counter in CounterStore, a freshly opened list, and the feed
 * creator's message counts. start registers one NetworkService in Koin under both ApiClientHolder
 * and its own type, along with the counter store named "comment", and seeds feed f1 owned by
 * "owner". Every request carries an X-User-Id header that is read from the mutable user field when
 * the request is sent, so reassigning user later makes the same service act as the creator. settle
 * pumps the main looper until a condition holds or ten seconds pass.
 */
package app.comment2

import ai.audit.DescriptionEntity
import android.os.Looper
import app.comment3.ChildComment
import app.comment3.CommentItem
import app.comment3.ExpandControl
import app.comment3.FeedViewModel
import app.comment3.MainComment
import apimodels2.MessageListData
import apimodels2.MessageListRequest
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.config.NetworkConfig
import app.config.NetworkService
import app.counter.CounterStore
import app.event.ImageCacheOwner
import app.events.InputForReply
import app.media2.EventChannelHolder
import app.messages.MessageRepository
import app.post.detail.CommentPageRequest
import backend.BackendServer
import conversation.ConversationTargetHolder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/**
 * Writing in the comment drawer against the backend stand-in: CommentInputViewModel posts a comment and
 * replies, the drawer's list (FeedViewModel) shows each where the code puts it, the feed's counter moves,
 * an empty text is refused; the feed's creator gets the comment as an unread like/follow message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
@Suppress("UNCHECKED_CAST")
class CommentThreadTest {
    /**
     * The header lambda reads this field on each request rather than capturing it once, so
     * reassigning it changes who later calls are made as.
     */
    private var user = "u1"
    /**
     * Handed to Koin under the "comment" name, so the counts the test asserts come from the same
     * instance the app code receives.
     */
    private val counters = CounterStore()

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    private fun start(): NetworkService {
        val service = NetworkService(NetworkConfig(BackendServer.start(), mapOf("X-User-Id" to { user }), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        // Registered as both ApiClientHolder and NetworkService, so a lookup by either type gets
        // this one service.
        startKoin { modules(module { single<ApiClientHolder> { service }; single { service }; single(named("comment")) { counters } }) }
        // The feed's creator is "owner", not u1, so at the end the comment shows up as a message
        // for another user.
        BackendServer.table("feeds")["f1"] = buildJsonObject { put("feedId", "f1"); put("creatorId", "owner") }
        return service
    }

    /**
     * The text reaches submit only through mentionSelection, and both lists are empty, so no
     * mentions are attached.
     */
    private fun send(input: CommentInputViewModel, text: String) {
        input.mentionSelection = DescriptionEntity(text, emptyList(), emptyList())
        input.submit()
    }

    /**
     * Returns without failing when the time runs out, which leaves the next assertion to report
     * what is missing.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun FeedViewModel.rows(): List<CommentItem> = stateFlow.value.items

    /**
     * Any other item, such as the expand control, yields an empty string.
     */
    private fun CommentItem.text() = when (this) {
        is MainComment -> data.content.text
        is ChildComment -> data.content.text
        else -> ""
    }

    @Test
    fun commentsAndRepliesJoinTheDrawerUnderTheirThread() {
        val service = start()
        val list = FeedViewModel("f1", CommentPageRequest("f1", null), vg.CommentRepository())
        val input = CommentInputViewModel("f1", ConversationTargetHolder())
        // Waits for the initial load, so the first post lands in a list that has already finished
        // loading.
        settle { !list.isLoading }

        // Blank text with no image is refused before anything is posted.
        send(input, "   ")
        assertTrue(BackendServer.table("comments").isEmpty())

        // The blank send above was refused and left the table empty, so this is the first comment
        // the server stores.
        send(input, "第一条")
        settle { list.rows().isNotEmpty() }
        val main = list.rows().single() as MainComment
        assertEquals("第一条", main.data.content.text)
        // The counter moves asynchronously, so the test waits before the exact check.
        settle { counters.getOrCreate("f1").stateFlow.value == 1L }
        assertEquals(1L, counters.getOrCreate("f1").stateFlow.value)

        // A reply, and a reply to that reply: both go under the main comment, newest first.
        input.setTarget(InputForReply(main.data.commentId, main.data.commentId, "u1"))
        send(input, "回复一")
        settle { list.rows().size == 2 }
        // After one reply, index 0 is the main comment and index 1 is its reply.
        val first = list.rows()[1] as ChildComment
        input.setTarget(InputForReply(first.data.commentId, main.data.commentId, "u1"))
        send(input, "回复二")
        settle { list.rows().size == 3 }
        // 回复二 was posted after 回复一, so newest first puts it ahead; both sit directly under the
        // main comment instead of nesting.
        assertEquals(listOf("第一条", "回复二", "回复一"), list.rows().map { it.text() })
        assertEquals(listOf(main.data.commentId, main.data.commentId), list.rows().drop(1).map { (it as ChildComment).parentId })
        // Three posts give a count of 3, so each reply counts the same as a main comment.
        assertEquals(3L, counters.getOrCreate("f1").stateFlow.value)

        // A new drawer loads the same thread from the server: the replies come with their main comment.
        val reopened = FeedViewModel("f1", CommentPageRequest("f1", null), vg.CommentRepository())
        // A fourth row is expected: an ExpandControl after the three comments, with hasMore false
        // because the whole thread came back with the main comment.
        settle { reopened.rows().size == 4 }
        assertEquals(listOf("第一条", "回复二", "回复一"), reopened.rows().dropLast(1).map { it.text() })
        assertEquals(false, (reopened.rows().last() as ExpandControl).hasMore)

        // The feed's creator has one unread like/follow message (the comment); the like/follow
        // list marks it read.
        user = "owner"
        // A fresh CounterStore keeps these unread counts apart from the comment counters checked
        // above.
        val messages = MessageRepository(CounterStore(), service, EventChannelHolder(), null, app.login2.LoginRepository)
        runBlocking { messages.fetchUnreadCount() }
        assertEquals(1L, messages.getCommentUnread())
        assertEquals(0L, messages.getFollowUnread())
        val page = runBlocking {
            // The list is fetched straight through the service; the cast assumes ApiSuccess, and
            // any other result fails the test with a ClassCastException.
            service.execute(HttpRequest2(MessageListData.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = MessageListRequest(2, 1)))
        } as ApiSuccess<MessageListData>
        assertEquals(listOf("第一条"), page.data!!.list!!.map { it.text })
        // Reading the list is expected to mark the message read, so the second count drops to
        // zero.
        runBlocking { messages.fetchUnreadCount() }
        assertEquals(0L, messages.getCommentUnread())
    }
}
