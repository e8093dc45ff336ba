package app.feed

import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home shell from the start: the bottom bar's "+" opens the publish sheet, whose rows open their pages; the search icon opens search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.homeshelltest"])
class HomeShellTest {
    private val controller = Screen.launcher()

    @After
    fun tearDown() {
        Screen.close(controller)
        BackendServer.stop()
    }

    @Test
    fun plusSheetRowsAndSearchOpenTheirPages() {
        val activity = controller.setup().get()
        assertTrue(Screen.waitFor { "个人信息保护指引" in Screen.texts(activity) })
        assertTrue(Screen.agree(activity))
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
}
