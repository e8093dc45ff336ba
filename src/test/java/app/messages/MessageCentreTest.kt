package app.messages

import android.content.Intent
import app.feed.TabBadgeState
import app.login2.LoginRepository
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
 * home's tab bar shows their total as its badge, a message link opens the centre, whose list shows the
 * two entrances with their counts before the messages; opening a message marks it read, and listing a
 * tab (its entrance) reads it all; a review notification link opens the review result.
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

        // A message link opens the centre over the home (SimpleRouteHandler 4, route "message"): the
        // entrances first, with the newest text of their tab and its unread count, then the messages.
        controller!!.newIntent(Intent().putExtra("zaoci_deeplink", "zaoci://x/app/page/message"))
        assertTrue(Screen.waitFor { Screen.route() == "message" })
        val listed = Screen.waitFor { Screen.texts(activity).count { it == "赞了你的视频" } == 2 }
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), listed)
        assertEquals(texts.toString(), listOf("系统消息", "审核通过", "1", "赞与关注", "赞了你的视频", "2"), texts.subList(1, 7))

        // Opening an unread like (the last 赞了你的视频: the first is its entrance's text) marks it read in
        // its own tab: 赞与关注's count drops by one, 系统消息's stays.
        assertTrue(Screen.tap(activity, "赞了你的视频", last = true))
        assertTrue(Screen.waitFor { Screen.texts(activity).subList(1, 7) == listOf("系统消息", "审核通过", "1", "赞与关注", "赞了你的视频", "1") })
        assertEquals(1L, messages.getFollowUnread())

        // Listing the like/follow tab reads its messages: the next poll brings 0 there.
        assertTrue(Screen.tap(activity, "赞与关注"))
        assertTrue(Screen.waitFor { Screen.route() == "message/like_follow" && "系统消息" !in Screen.texts(activity) && "好看" in Screen.texts(activity) })
        runBlocking { messages.fetchUnreadCount() }
        assertEquals(0L, messages.getCommentUnread())
        assertEquals(1L, messages.getFollowUnread())
        assertTrue(Screen.waitFor { TabBadgeState().count.value == 1 })

        // A review notification link (its push's title and text added by PushDeeplinkActivity) opens the
        // review result with them.
        controller!!.newIntent(Intent().putExtra("zaoci_deeplink", "zaoci://x/app/page/review-notification?title=审核未通过&text=画面不清晰"))
        assertTrue(Screen.waitFor { Screen.texts(activity).containsAll(listOf("审核未通过", "画面不清晰")) })
    }
}
