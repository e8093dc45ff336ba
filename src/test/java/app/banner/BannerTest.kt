package app.banner

import app.compose.core.NavigationHelper
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The discover page (the bar's 广场, BannerHost) from the start: the banners come from the remote
 * config's discover_banner_list (an entry without an image is dropped), a tap on an app link goes
 * through the deep-link handlers and one on a web link opens main/webview; the featured cards are
 * concept/recommend's top picks (a tap opens the concept); the search placeholder opens search/page.
 * A failed first page shows the error row, whose 重试 loads again; the picks page on to the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.banner.bannertest"])
class BannerTest {
    private var controller: ActivityController<MainActivity>? = null

    private fun concept(id: String, name: String, createdAt: Int) = buildJsonObject {
        put("conceptId", id); put("creatorId", "u2"); put("editorId", "u2"); put("name", name); put("type", 1)
        put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", createdAt); put("editAt", 1)
        putJsonObject("follow") { put("status", 0) }
        putJsonObject("counter") { put("fanCount", 0); put("belikeCount", 12); put("playCount", 0); put("contributorCount", 0); put("feedCount", 3) }
    }

    /** The app started, consent given (the config pull follows it), the discover tab open. */
    private fun openDiscover(): MainActivity {
        val started = Screen.launch().also { controller = it }
        val activity = started.get()
        assertTrue(Screen.agree(activity))
        Screen.settle()
        assertTrue(Screen.tap(activity, "广场"))
        return activity
    }

    /** Back once the page that opened has settled (its back handler registered). */
    private fun back(activity: MainActivity) {
        Screen.settle(1000)
        activity.onBackPressedDispatcher.onBackPressed()
    }

    @After
    fun tearDown() {
        controller?.let(Screen::close)
        BackendServer.stop()
    }

    @Test
    fun discoverTabFromTheStart() {
        BackendServer.table("remoteConfig")["discover_banner_list"] = JsonPrimitive(
            """[{"imageUrl":"https://img.app.example/a.png","title":" 活动一 ","link":"https://app.example/applink/page/profile?userId=u2"},""" +
                """{"imageUrl":" ","title":"无图"},""" +
                """{"imageUrl":"https://img.app.example/b.png","link":"https://www.app.example/event"}]""",
        )
        BackendServer.table("concepts")["c1"] = concept("c1", "橘猫", 1)
        val activity = openDiscover()
        assertTrue(Screen.waitFor { Screen.texts(activity).containsAll(listOf("活动一", "橘猫", "获赞 12 · 视频 3")) })
        assertFalse("无图" in Screen.texts(activity))
        assertTrue(Screen.tap(activity, "活动一"))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("profile/detail") == true })
        back(activity)
        assertTrue(Screen.waitFor { Screen.route() == "main" && "橘猫" in Screen.texts(activity) })

        assertTrue(Screen.tap(activity, "橘猫"))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("selroza/detail") == true })
        assertEquals("c1", NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!.getString("conceptId"))
        back(activity)
        assertTrue(Screen.waitFor { Screen.route() == "main" })

        // The search placeholder heads the column.
        assertTrue(Screen.tapAt(activity, 160f, 30f))
        assertTrue(Screen.waitFor { Screen.route() == "search/page" })
        back(activity)
        assertTrue(Screen.waitFor { Screen.route() == "main" })

        val viewModel = GlobalContext.get().get<BannerViewModel>()
        viewModel.onAction(TapBanner(1))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("main/webview") == true })
        assertEquals("https://www.app.example/event", NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    @Config(instrumentedPackages = ["app.banner.bannerpagestest"])
    fun failedPicksRetryAndPagesToTheEnd() {
        // A row concept/recommend can't hand out as a ConceptDetail fails the page.
        BackendServer.table("concepts")["bad"] = buildJsonObject { put("conceptId", "bad"); put("createdAt", 99) }
        val activity = openDiscover()
        assertTrue(Screen.waitFor { "精选加载出错，请重试" in Screen.texts(activity) })
        BackendServer.table("concepts").remove("bad")
        for (i in 1..12) BackendServer.table("concepts")["c$i"] = concept("c$i", "次元$i", i)
        assertTrue(Screen.tap(activity, "重试"))
        assertTrue(Screen.waitFor { "次元12" in Screen.texts(activity) })
        assertFalse("精选加载出错，请重试" in Screen.texts(activity))

        // Ten a page, newest first; the last page ends the list and a further load asks for nothing.
        val viewModel = GlobalContext.get().get<BannerViewModel>()
        viewModel.onAction(SearchEvent.retry)
        assertTrue(Screen.waitFor { viewModel.topPicks.value.size == 10 && !viewModel.loading.value })
        assertFalse(viewModel.endReached.value)
        viewModel.onAction(SearchEvent.loadMore)
        assertTrue(Screen.waitFor { viewModel.topPicks.value.size == 12 && !viewModel.loading.value })
        assertEquals((12 downTo 1).map { "次元$it" }, viewModel.topPicks.value.map { it.name })
        assertTrue(viewModel.endReached.value)
        viewModel.onAction(SearchEvent.loadMore)
        assertFalse(viewModel.loading.value)
    }
}
