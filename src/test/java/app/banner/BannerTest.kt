package app.banner

import app.compose.core.NavigationHelper
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The discover banner's view model after a start: the banners come from the remote config's
 * discover_banner_list (an entry without an image is dropped), a tap on an app link goes through the
 * deep-link handlers, a tap on a web link opens main/webview, the search placeholder opens search/page,
 * and the top picks come from concept/recommend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.banner.bannertest"])
class BannerTest {
    private fun route() = NavigationHelper.currentNavController()?.currentDestination?.route

    @Test
    fun bannersFromConfigAndTheirTaps() {
        BackendServer.table("remoteConfig")["discover_banner_list"] = JsonPrimitive(
            """[{"imageUrl":"https://img.app.example/a.png","title":" 活动一 ","link":"https://app.example/applink/page/profile?userId=u2"},""" +
                """{"imageUrl":" ","title":"无图"},""" +
                """{"imageUrl":"https://img.app.example/b.png","link":"https://www.app.example/event"}]""",
        )
        BackendServer.table("concepts")["c1"] = buildJsonObject {
            put("conceptId", "c1"); put("creatorId", "u2"); put("editorId", "u2"); put("name", "橘猫"); put("type", 1)
            put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", 1); put("editAt", 1)
        }
        val activity = Screen.launch().get()
        assertTrue(Screen.agree(activity))
        Screen.settle()

        val viewModel = GlobalContext.get().get<BannerViewModel>()
        assertEquals(listOf("活动一", null), viewModel.banners.value.map { it.title })
        assertEquals("https://www.app.example/event-1", viewModel.banners.value[1].id)

        viewModel.onAction(TapBanner(0))
        assertTrue(Screen.waitFor { route()?.startsWith("profile/detail") == true })
        NavigationHelper.currentNavController()?.popBackStack()
        assertTrue(Screen.waitFor { route() == "main" })

        viewModel.onAction(TapBanner(1))
        assertTrue(Screen.waitFor { route()?.startsWith("main/webview") == true })
        assertEquals("https://www.app.example/event", NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!.getString("url"))
        NavigationHelper.currentNavController()?.popBackStack()

        viewModel.onAction(SearchEvent.refresh)
        assertTrue(Screen.waitFor { route() == "search/page" })

        viewModel.onAction(SearchEvent.loadMore)
        assertTrue(Screen.waitFor { viewModel.topPicks.value.map { it.name } == listOf("橘猫") && !viewModel.loading.value })
    }
}
