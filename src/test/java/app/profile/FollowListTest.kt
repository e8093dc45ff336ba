package app.profile

import app.compose.core.NavigationHelper
import app.feed.viewmodel.FollowFilter
import app.feed.viewmodel.FollowListViewModel
import app.feed.viewmodel.FollowTab
import app.feed.viewmodel.Initialize
import app.feed.viewmodel.SelectTab
import kotlinx.coroutines.runBlocking
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The follow and fans lists (route profile/followlist) from the start, logged in as u1 against the
 * backend stand-in: u1's fans with the follow button, a following list with the user's own row, and
 * an empty one; a tab chosen while the first page loads gets its own list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.profile.followlisttest"])
class FollowListTest {

    /** Starts the app past the consent, logged in as u1 (一号), whose one fan is u2 (二号). */
    private fun startLoggedInAsU1WithFanU2(): MainActivity {
        val activity = Screen.launch().get()
        assertTrue(Screen.agree(activity))
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "二号") }
        BackendServer.table("userFollows")["u2>u1"] = JsonPrimitive(true)
        assertTrue(Screen.saveLogin("u1", "t1"))
        return activity
    }

    @Test
    fun fansFollowBackAndEmptyFollowing() {
        val activity = startLoggedInAsU1WithFanU2()

        activity.runOnUiThread { NavigationHelper.navigateTo("profile/followlist?tab=FANS&filter=USER&targetUserId=u1") }
        assertTrue(Screen.waitFor(10000) { "二号" in Screen.texts(activity) }.also { if (!it) println("FANS ${Screen.route()} ${Screen.texts(activity)}") })
        // Loads the list started (its first page, a refresh on the login) finish before the tap, so
        // none lands after the follow with the page from before it.
        Screen.settle(2000)
        assertTrue(Screen.waitFor { "二号" in Screen.texts(activity) })
        // The row's button, below the 关注 tab.
        assertTrue(Screen.tap(activity, "关注", last = true))
        assertTrue(Screen.waitFor(10000) { "已关注" in Screen.texts(activity) }.also { if (!it) println("FOLLOW ${Screen.texts(activity)} ${BackendServer.table("userFollows").keys}") })
        assertTrue(Screen.waitFor { BackendServer.table("userFollows").containsKey("u1>u2") })

        activity.runOnUiThread { NavigationHelper.navigateTo("profile/followlist?tab=FOLLOWING&filter=USER&targetUserId=u2") }
        // u2 follows the logged-in user, whose row says 自己.
        assertTrue(Screen.waitFor(10000) { Screen.texts(activity).containsAll(listOf("一号", "自己")) }.also { if (!it) println("FOLLOWING ${Screen.route()} ${Screen.texts(activity)}") })

        BackendServer.table("users")["u3"] = buildJsonObject { put("userId", "u3"); put("nickname", "三号") }
        activity.runOnUiThread { NavigationHelper.navigateTo("profile/followlist?tab=FOLLOWING&filter=USER&targetUserId=u3") }
        assertTrue(Screen.waitFor(10000) { "暂未关注任何人" in Screen.texts(activity) }.also { if (!it) println("FOLLOWING ${Screen.route()} ${Screen.texts(activity)}") })
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.followlisttabtest"])
    fun tabSwitchedWhileFirstPageLoadsShowsTheNewTab() {
        val activity = Screen.launch().get()
        assertTrue(Screen.agree(activity))
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "二号") }
        BackendServer.table("userFollows")["u2>u1"] = JsonPrimitive(true)

        // u1 follows nobody and has one fan, u2. The tab changes before the first page's answer.
        val viewModel = FollowListViewModel()
        viewModel.onEvent(Initialize(FollowTab.FOLLOWING, FollowFilter.USER, "u1"))
        viewModel.onEvent(SelectTab(FollowTab.FANS))
        assertTrue(Screen.waitFor(10000) { viewModel.uiStateFlow.value.items.map { it.id } == listOf("u2") }
            .also { if (!it) println("FANS ${viewModel.uiStateFlow.value}") })
        assertEquals(FollowTab.FANS, viewModel.uiStateFlow.value.selectedTab)
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.followlisttoggletest"])
    fun aFollowThatSucceedsEndsTheRowsToggle() {
        startLoggedInAsU1WithFanU2()

        val viewModel = FollowListViewModel()
        viewModel.onEvent(Initialize(FollowTab.FANS, FollowFilter.USER, "u1"))
        assertTrue(Screen.waitFor(10000) { viewModel.uiStateFlow.value.items.map { it.id } == listOf("u2") })
        viewModel.updateState { it.copy(togglingIds = it.togglingIds + "u2") }
        val follow = Thread { runBlocking { ActionSuspendLambda(6, viewModel, "u2", true).execute() } }.apply { start() }
        assertTrue(Screen.waitFor { !follow.isAlive })
        assertTrue(BackendServer.table("userFollows").containsKey("u1>u2"))
        assertEquals(emptySet<String>(), viewModel.uiStateFlow.value.togglingIds)
    }
}
