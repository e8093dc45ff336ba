package app.feed

import android.content.Intent
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home shell from the start: the bottom bar's "+" opens the publish sheet, whose rows open their pages; the search icon opens search.
 * A card of an author followed before shows 已关注.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.homeshelltest"])
class HomeShellTest {
    private var controller = Screen.launcher()

    @After
    fun tearDown() {
        Screen.close(controller)
        runBlocking { app.login2.LoginRepository.resetLoginState() }
        BackendServer.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun plusSheetRowsAndSearchOpenTheirPages() {
        // The consent may be stored by the other test of this sandbox: given first.
        controller = Screen.launch(agreed = true)
        val activity = controller.get()
        Screen.settle(1500)
        // The bar reads 消息, 广场, +, 我 with the "+" in the middle.
        val plusX = activity.window.decorView.width / activity.resources.displayMetrics.density / 2
        val barY = activity.window.decorView.height / activity.resources.displayMetrics.density - 28

        for ((row, page) in listOf("创建视频" to "publish/creation", "创建词条" to "selroza/createinfo")) {
            assertTrue(row, Screen.tapAt(activity, plusX, barY))
            val shown = Screen.waitFor { listOf("创建词条", "创建视频", "发布视频").all { it in Screen.texts(activity) } }
            assertTrue("$row ${Screen.route()} ${Screen.texts(activity)}", shown)
            assertTrue(Screen.tap(activity, row))
            assertTrue(row, Screen.waitFor { Screen.route()?.startsWith(page) == true })
            // The sheet closes as its page opens.
            assertTrue(Screen.waitFor { "发布视频" !in Screen.texts(activity) })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(Screen.waitFor { Screen.route() == "main" })
        }

        assertTrue(Screen.tapAt(activity, activity.window.decorView.width / activity.resources.displayMetrics.density - 30, 30f))
        assertTrue(Screen.waitFor { Screen.route() == "search/page" })
    }

    @Test
    fun aFollowedAuthorsCardShowsFollowed() {
        // The consent may be stored by the other test of this sandbox: given first.
        controller = Screen.launch(agreed = true)
        val activity = controller.get()
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "二号") }
        BackendServer.table("feeds")["f2"] = buildJsonObject {
            put("feedId", "f2"); put("creatorId", "u2"); put("publishTime", 1); put("title", "湖边的鹅")
            put("content", buildJsonObject { put("url", "${BackendServer.start()}/videos/f2.mp4") })
        }
        // u1 followed u2 before: u2's card is drawn with the follow the server holds.
        BackendServer.table("userFollows")["u1>u2"] = JsonPrimitive(true)
        assertTrue(Screen.saveLogin("u1", "t1"))
        controller.newIntent(Intent().putExtra("zaoci_deeplink", "zaoci://x/app/page/video?feedId=f2"))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("video_feed/video_list") == true && "@二号" in Screen.texts(activity) })
        assertTrue(Screen.texts(activity).toString(), Screen.waitFor { "已关注" in Screen.texts(activity) })
    }
}
