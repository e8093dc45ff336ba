package app.messages

import app.compose.core.NavigationHelper
import app.feed.TabBadgeState
import app.feed2.MessageListState
import app.feed2.NoticeViewModel
import app.login2.LoginRepository
import app.ui.SwitchLambda
import app.ui4.MessageType
import backend.BackendServer
import backend.CommentEndpoints
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The message centre from the start, for a logged-in user: polling reads both tabs' unread counts, the
 * home's messages tab shows their total as its badge, the centre's list shows the two entrances with
 * their counts before the messages; opening a message marks it read, and listing a tab reads it all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
// Drawn natively, as the host draws: a sandbox of its own, which no earlier test's dropped frame request
// (see Screen.close) leaves waiting.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageCentreTest {
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.let(Screen::close)
        runBlocking { app.login2.LoginRepository.resetLoginState() }
        BackendServer.stop()
        org.koin.core.context.stopKoin()
    }

    private fun send(type: Int, text: String) = CommentEndpoints.notify("owner", "u2", type, text, buildJsonObject { put("feedId", "") })

    @Test
    fun unreadCountsReachTheBadgeAndTheCentre() {
        // No login is left over from an earlier test of this sandbox (LoginRepository is process-wide).
        runBlocking { app.login2.LoginRepository.resetLoginState() }
        val activity = Screen.launch(agreed = true).also { controller = it }.get()
        send(1, "审核通过")
        send(5, "好看")
        send(3, "赞了你的视频")

        // Logging in starts the polling (FlowEmitter 1): system 1, like/follow 2, the badge 3.
        runBlocking { LoginRepository.saveLogin("owner", "token") }
        val messages = GlobalContext.get().get<MessageRepository>()
        assertTrue(Screen.waitFor(10_000) { messages.totalUnread.value.stateFlow.value == 3L })
        assertEquals(1L, messages.getFollowUnread())
        assertEquals(2L, messages.getCommentUnread())
        assertEquals(3, TabBadgeState().count.value)
        val shown = Screen.waitFor(10_000) { "3" in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), shown)

        // The centre's list: the entrances first, with the newest text of their tab, then the messages.
        val centre = NoticeViewModel()
        @Suppress("UNCHECKED_CAST")
        val state = { centre.stateFlowView.value as MessageListState }
        assertTrue(Screen.waitFor { state().items.size == 5 })
        assertEquals(listOf(MessageType.SYSTEM_ENTRANCE, MessageType.LIKE_FOLLOW_ENTRANCE), state().items.take(2).map { it.type })
        assertEquals(listOf("审核通过", "赞了你的视频"), state().items.take(2).map { it.content })
        assertEquals(1L to 2L, state().systemUnread to state().likeFollowUnread)

        // Opening an unread message marks it read; the count never drops below zero.
        val like = state().items.first { it.text == "赞了你的视频" }
        SwitchLambda(centre, 22, null).invoke(like)
        assertTrue(Screen.waitFor { state().items.first { it.id == like.id }.isRead })
        assertEquals(0L, messages.getFollowUnread())
        runBlocking { messages.markAsRead(0, like.id) }
        assertEquals(0L, messages.getFollowUnread())

        // Listing the like/follow tab reads its messages: the next poll brings 0 there.
        NavigationHelper.navigateTo("message/like_follow")
        assertTrue(Screen.waitFor { "好看" in Screen.texts(activity) })
        runBlocking { messages.fetchUnreadCount() }
        assertEquals(0L, messages.getCommentUnread())
        assertEquals(1L, messages.getFollowUnread())
        assertTrue(Screen.waitFor { TabBadgeState().count.value == 1 })
    }
}
