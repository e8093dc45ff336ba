package ui.delete

import android.content.Intent
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Deleting an own video from its card, from the start: 分享's panel → 删除 shows the first commit's
 * DeleteWorkDialog over the page; 取消 closes it and keeps the feed, 删除作品 deletes it on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["ui.delete.deleteworkdialogtest"])
class DeleteWorkDialogTest {
    private val controller = Screen.launcher()

    @After
    fun tearDown() {
        Screen.close(controller)
        BackendServer.stop()
    }

    @Test
    fun cancelKeepsTheVideoAndConfirmDeletesIt() {
        val activity = controller.setup().get()
        assertTrue(Screen.agree(activity))
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        assertTrue(Screen.saveLogin("u1", "t1"))
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "小橘") }
        BackendServer.table("feeds")["f1"] = buildJsonObject {
            put("feedId", "f1"); put("creatorId", "u1"); put("publishTime", 1); put("title", "橘猫晒太阳"); put("desc", "窗台")
            put("content", buildJsonObject { put("url", "${BackendServer.start()}/videos/f1.mp4") })
        }
        controller.newIntent(Intent().putExtra("zaoci_deeplink", "zaoci://x/app/page/video?feedId=f1"))
        // The home's 推荐 page may show the same card while the video page comes in over it: wait for it to go.
        assertTrue(Screen.waitFor { Screen.texts(activity).let { "橘猫晒太阳" in it && "分享" in it && "推荐" !in it } })

        fun askToDelete() {
            assertTrue(Screen.tap(activity, "分享"))
            assertTrue(Screen.waitFor { "删除" in Screen.texts(activity) })
            assertTrue(Screen.tap(activity, "删除"))
            assertTrue(Screen.waitFor { "确认删除作品？" in Screen.texts(activity) })
        }
        askToDelete()
        assertTrue(Screen.tap(activity, "取消"))
        assertTrue(Screen.waitFor { "确认删除作品？" !in Screen.texts(activity) })
        assertTrue(BackendServer.table("feeds").containsKey("f1"))

        askToDelete()
        assertTrue(Screen.tap(activity, "删除作品"))
        assertTrue(Screen.waitFor { !BackendServer.table("feeds").containsKey("f1") })
        assertTrue(Screen.waitFor { "确认删除作品？" !in Screen.texts(activity) })
        assertFalse("删除作品" in Screen.texts(activity))
    }
}
