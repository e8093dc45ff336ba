package app.comment2

import app.compose.core.NavigationHelper
import app.feed7.CommentPanelController
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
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
import org.robolectric.shadows.ShadowToast

/**
 * The comment drawer over a video from the start (CommentPanelController.openCommentPanel): a comment
 * written there joins the list; one the server's audit refuses (code 603) shows the server's message as a
 * toast, joins nothing and stays in the field. A comment's row shows its @mentions by name and its images,
 * whose tap opens the preview, and its heart likes it. A comment link opens the drawer at its comment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
// Drawn natively, as the host draws: a sandbox of its own, which no earlier test's dropped frame request
// (see Screen.close) leaves waiting.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentDrawerTest {
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.let(Screen::close)
        runBlocking { app.login2.LoginRepository.resetLoginState() }
        BackendServer.stop()
        org.koin.core.context.stopKoin()
    }

    /**
     * Starts the app past the consent, signed in as u1 (一号): the drawer asks for the current user, which
     * logged out is a 401 that opens the login page over it. The video f1 (another user's) is on the server.
     * No login is left over from an earlier test of this sandbox (LoginRepository is process-wide).
     */
    private fun launchSignedIn(): android.app.Activity {
        runBlocking { app.login2.LoginRepository.resetLoginState() }
        val activity = Screen.launch(agreed = true).also { controller = it }.get()
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        assertTrue(Screen.saveLogin("u1", "t1"))
        BackendServer.table("feeds")["f1"] = buildJsonObject { put("feedId", "f1"); put("creatorId", "owner") }
        return activity
    }

    @Test
    fun aCommentJoinsTheDrawerAndAnAuditRefusalIsToasted() {
        // Signed in: the sheet asks who the comment is posted as (the user's own profile).
        val activity = launchSignedIn()
        BackendServer.table("auditWords")["违禁"] = JsonNull

        GlobalContext.get().get<CommentPanelController>().openCommentPanel("f1")
        val opened = Screen.waitFor { NavigationHelper.currentNavController()?.currentDestination?.route?.startsWith("video_feed/comment_panel") == true }
        assertTrue(NavigationHelper.currentNavController()?.currentDestination?.route + Screen.texts(activity), opened)
        // The sheet's collapsed bar names the posting identity and opens the input.
        val shown = Screen.waitFor(10_000) { "以 一号 的身份说点什么..." in Screen.texts(activity) }
        assertTrue(Screen.texts(activity).toString(), shown)
        assertTrue(Screen.tap(activity, "说点什么"))
        assertTrue(Screen.waitFor { "发送" in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "第一条评论"))
        assertTrue(Screen.tap(activity, "发送"))
        assertTrue(Screen.waitFor(10_000) { "第一条评论" in Screen.texts(activity) })
        // Once the comment joined the list the input closed; the bar opens it again.
        assertTrue(Screen.waitFor { "发送" !in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "说点什么"))
        assertTrue(Screen.waitFor { "发送" in Screen.texts(activity) })

        assertTrue(Screen.type(activity, 0, "含违禁词"))
        assertTrue(Screen.tap(activity, "发送"))
        assertTrue(Screen.waitFor(10_000) { ShadowToast.getTextOfLatestToast() == "评论包含违规内容「违禁」，请修改后重试" })
        assertEquals(1, BackendServer.table("comments").size)
        // Nothing joined the list; the field keeps the refused text.
        assertEquals(listOf("含违禁词"), Screen.texts(activity).filter { "违禁" in it })
        // A second comment joins the open list too, beside the first.
        assertTrue(Screen.type(activity, 0, "第二条评论"))
        assertTrue(Screen.tap(activity, "发送"))
        assertTrue(Screen.waitFor(10_000) { "发送" !in Screen.texts(activity) && "第二条评论" in Screen.texts(activity) })
        assertTrue("第一条评论" in Screen.texts(activity))
    }

    @Test
    fun aRowShowsItsMentionsAndImagesAndLikes() {
        val activity = launchSignedIn()
        // A comment of another user as the stand-in keeps it: a concept mention (resolved) and an image.
        BackendServer.table("comments")["f1/000000000/k1"] = buildJsonObject {
            put("commentId", "k1"); put("creatorId", "u2"); put("type", 1); put("parentId", ""); put("parentOwnerId", "")
            put("level", 1); put("rootId", "k1"); put("rootOwnerId", "u2"); put("status", 1); put("isDeleted", 0)
            put("createdAt", 1); put("commentCount", 0)
            put("creator", buildJsonObject { put("userId", "u2"); put("nickname", "二号") })
            put("content", buildJsonObject {
                put("text", "看@{concept_c1}晒太阳")
                put("medias", kotlinx.serialization.json.JsonArray(listOf(buildJsonObject { put("type", 1); put("url", "http://127.0.0.1:1/k1.png"); put("w", 8); put("h", 8) })))
            })
            put("related", buildJsonObject {
                put("atConcepts", kotlinx.serialization.json.JsonArray(listOf(buildJsonObject { put("conceptId", "c1"); put("name", "橘猫") })))
            })
        }

        GlobalContext.get().get<CommentPanelController>().openCommentPanel("f1")
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor(10_000) { "看@橘猫晒太阳" in Screen.texts(activity) })
        // The image opens the preview (a full-screen pager of the comment's images), a tap there closes it.
        assertTrue(Screen.tap(activity, "评论图片"))
        assertTrue(Screen.waitFor { "http://127.0.0.1:1/k1.png" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "http://127.0.0.1:1/k1.png"))
        assertTrue(Screen.waitFor { "http://127.0.0.1:1/k1.png" !in Screen.texts(activity) })
        // The heart likes the comment: its count moves at once and the like reaches the server.
        assertTrue(Screen.tap(activity, "♡"))
        assertTrue(Screen.waitFor { "♥" in Screen.texts(activity) && "1" in Screen.texts(activity) })
        assertTrue(Screen.waitFor { BackendServer.table("commentLikes").containsKey("u1>k1") })
    }

    @Test
    fun aCommentLinkOpensTheDrawerAtItsComment() {
        val activity = launchSignedIn()
        // 30 comments, newest first: the oldest is beyond the first page of 20.
        for (i in 0 until 30) {
            BackendServer.table("comments")["f1/${i.toString().padStart(9, '0')}/k$i"] = buildJsonObject {
                put("commentId", "k$i"); put("creatorId", "u2"); put("type", 1); put("parentId", ""); put("parentOwnerId", "")
                put("level", 1); put("rootId", "k$i"); put("rootOwnerId", "u2"); put("status", 1); put("isDeleted", 0)
                put("createdAt", i); put("commentCount", 0); put("creator", buildJsonObject { put("userId", "u2") })
                put("content", buildJsonObject { put("text", "第${i}条") })
            }
        }
        GlobalContext.get().get<CommentPanelController>().openCommentPanel("f1", "k0")
        assertTrue(Screen.route() + Screen.texts(activity), Screen.waitFor { Screen.route()?.startsWith("video_feed/comment_panel") == true })
        assertTrue(Screen.route() + Screen.texts(activity), Screen.waitFor { "第0条" in Screen.texts(activity) })
    }

    @Test
    fun aMentionPickedInTheDrawerPostsAsItsUserToken() {
        val activity = launchSignedIn()
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "二号") }

        // A video open to remixing: its drawer offers @, which opens the input with the user search.
        GlobalContext.get().get<CommentPanelController>().openCommentPanel("f1", null, true)
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor(10_000) { "以 一号 的身份说点什么..." in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "@"))
        assertTrue(Screen.waitFor { "搜索用户" in Screen.texts(activity) })
        // The search field stands first in the open input, above the comment's own field.
        assertTrue(Screen.type(activity, 0, "二"))
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor(10_000) { "二号" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "二号"))
        assertTrue(Screen.waitFor { "搜索用户" !in Screen.texts(activity) && "@二号 " in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "@二号 你好"))
        assertTrue(Screen.tap(activity, "发送"))
        // The row shows the mention by name; the server got it as the user's token, with the user related.
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor(10_000) { "@二号 你好" in Screen.texts(activity) && "发送" !in Screen.texts(activity) })
        val posted = BackendServer.table("comments").values.single().toString()
        assertTrue(posted, "@{user_u2} 你好" in posted && "\"atUsers\"" in posted)
    }
}
