/*
 * Tests profile screens in the whole app, with HostApplication and MainActivity driven through
 * Screen and backed by BackendServer tables. start launches, accepts the consent, maps token t1 to
 * u1 and saves that login. It also seeds u1 and u2 and a follow that gives u2 one fan, and open
 * navigates to a profile route. Screen tests tap texts and wait for others, and read
 * BackendServer's tables and BlockedUserManager for what a tap stored. The other tests call
 * LikedFeedDataSource and the pager's suspend code directly, with FeedEventBus. Each test runs
 * with its own instrumentedPackages setting.
 */
package app.profile

import androidx.compose.foundation.pager.PagerState
import app.compose.core.NavigationHelper
import app.feed5.LikedFeedDataSource
import app.feed5.LoadError
import app.likelist.LikeListItem
import backend.BackendServer
import backend.ProfileEndpoints
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import concept.FeedEventBus
import g0.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.data.flow.BlockedUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Profiles from the start, logged in as u1 against the backend stand-in: another user's page (its
 * header from user/profile, the follow button); the own page (settings, 赞过) against another
 * user's share menu, whose 拉黑 keeps the user in BlockedUserManager's list and whose 取消拉黑 takes
 * a stored block back; the own name saved through 编辑资料 shows on the page, whose arrow goes back;
 * the 赞过 list's source pages on after a failed refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.profile.profiletest"])
class ProfileTest {

    private fun start(): MainActivity {
        val controller = Screen.launch()
        assertTrue(Screen.agree(controller.get()))
        // Session t1 maps to u1 on the backend before the login is saved, so the app's requests
        // act as u1.
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        assertTrue(Screen.saveLogin("u1", "t1"))
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "二号"); put("bio", "你好") }
        // u3 follows u2, so u2 starts with one fan; u1's follow later makes the count 2.
        BackendServer.table("userFollows")["u3>u2"] = JsonPrimitive(true)
        return controller.get()
    }

    private fun open(activity: MainActivity, userId: String) {
        // Navigation is started on the UI thread, and the route carries the user id and tab 0.
        activity.runOnUiThread { NavigationHelper.navigateTo("profile/detail?userId=$userId&initialTabIndex=0") }
    }

    @Test
    fun anotherUsersHeaderAndFollow() {
        val activity = start()
        open(activity, "u2")
        assertTrue(Screen.waitFor(15000) { "二号" in Screen.texts(activity) }.also { if (!it) println("PROFILE ${Screen.route()} ${Screen.texts(activity)}") })
        val texts = Screen.texts(activity)
        // These texts are the header's bio, its counters and tabs for another user's page.
        assertTrue(texts.containsAll(listOf("你好", "粉丝", "关注", "作品", "次元")))
        // 赞过 is expected only on the user's own page.
        assertFalse("赞过" in texts)
        // The home feed's 关注 tab has left with its page.
        assertTrue(Screen.waitFor(15000) { "推荐" !in Screen.texts(activity) })
        // The first 关注 on screen is tapped as the follow button.
        assertTrue(Screen.tap(activity, "关注"))
        assertTrue(Screen.waitFor(15000) { "已关注" in Screen.texts(activity) })
        // The follow is stored under u1>u2, the follower first.
        assertTrue(BackendServer.table("userFollows").containsKey("u1>u2"))
        // The fan count becomes 2: u3's follow plus u1's.
        assertTrue(Screen.waitFor(15000) { "2" in Screen.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.profileedittest"])
    fun ownNameSavedThroughEditProfile() {
        val activity = start()
        open(activity, "u1")
        assertTrue(Screen.waitFor(15000) { "一号" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "编辑资料"))
        assertTrue(Screen.waitFor { "编辑头像" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "名字"))
        // 2/24 is the name field's counter: 一号 has two characters of at most 24.
        assertTrue(Screen.waitFor { "2/24" in Screen.texts(activity) })
        // The new name is typed into the first text field on screen.
        assertTrue(Screen.type(activity, 0, "橘子皮"))
        // The tap is retried until 保存 can be tapped.
        assertTrue(Screen.waitFor { Screen.tap(activity, "保存") })
        assertTrue(Screen.waitFor { Screen.texts(activity).containsAll(listOf("编辑头像", "橘子皮")) })
        // Back leaves the edit page; the profile then shows the saved name.
        Screen.back(activity)
        assertTrue(Screen.waitFor { "橘子皮" in Screen.texts(activity) && "编辑头像" !in Screen.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.profileblocktest"])
    fun ownPageAndBlockFromAnotherUsersShareMenu() {
        val activity = start()
        open(activity, "u1")
        assertTrue(Screen.waitFor(15000) { "一号" in Screen.texts(activity) })
        // The own page has settings where another user's has the share menu.
        assertTrue(Screen.texts(activity).containsAll(listOf("settings", "赞过")))
        assertFalse("share" in Screen.texts(activity))

        open(activity, "u2")
        assertTrue(Screen.waitFor(15000) { "二号" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "share"))
        assertTrue(Screen.waitFor(15000) { "拉黑" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "拉黑"))
        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "已拉黑" })
        var blocked: List<String>? = null
        // loadBlocked suspends, so it runs with runBlocking on its own thread while waitFor polls
        // until the thread ends.
        val read = Thread { blocked = runBlocking { GlobalContext.get().get<BlockedUserManager>().loadBlocked() } }.apply { start() }
        assertTrue(Screen.waitFor { !read.isAlive })
        // The block is stored with u2 as the only entry.
        assertEquals(listOf("u2"), blocked)
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.profilelikedpagingtest"])
    fun failedRefreshThenLoadMoreAddsTheNextPage() {
        start()
        // u1 liked twelve feeds: the 赞过 grid's source loads the first ten when made.
        for (i in 1..12) {
            BackendServer.table("feeds")["f$i"] = buildJsonObject {
                put("feedId", "f$i"); put("creatorId", "u2"); put("publishTime", i); put("title", "f$i")
                put("content", buildJsonObject { put("url", "https://example.com/$i.mp4") })
            }
            // Likes are keyed user>feed, so u1 has liked all twelve.
            BackendServer.table("feedLikes")["u1>f$i"] = JsonPrimitive(true)
        }
        // The source starts loading when it is made, which the wait below relies on.
        val source = LikedFeedDataSource()
        assertTrue(Screen.waitFor { source.items.value.size == 10 })
        // The scope runs on Main, so loadPageData proceeds as waitFor pumps the main looper.
        val grid = CoroutineScope(Dispatchers.Main)

        // A refresh fails on every try; the next load-more asks for the second page.
        BackendServer.on("POST", "/api/app/v1/like/feed/liked/list/my") { throw BackendServer.Failure(500, "服务繁忙") }
        // true asks for a refresh of ten items; it fails on every try and ends in LoadError.
        grid.launch { source.loadPageData(true, 10) }
        assertTrue(Screen.waitFor { source.loadStateFlow.value is LoadError })
        // Installing the endpoints again lets the next request succeed.
        ProfileEndpoints.install()
        // false asks for the next page, expected to be f2 and f1 after the ten kept from before.
        grid.launch { source.loadPageData(false, 10) }
        assertTrue(Screen.waitFor { source.items.value.size > 10 })
        // All twelve newest first: the failed refresh left the first page in place and the
        // load-more added the rest.
        assertEquals((12 downTo 1).map { "f$it" }, source.items.value.map { (it as LikeListItem).id })
        // The source's feeds list holds the same order as its items.
        assertEquals((12 downTo 1).map { "f$it" }, source.feeds.map { it.feedId })
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.profileunblocktest"])
    fun aBlockedUsersShareMenuUnblocks() {
        val activity = start()
        val manager = GlobalContext.get().get<BlockedUserManager>()
        // The block is stored before the page opens, so the share menu starts out offering 取消拉黑.
        val write = Thread { runBlocking { manager.block("u2") } }.apply { start() }
        assertTrue(Screen.waitFor { !write.isAlive })

        open(activity, "u2")
        assertTrue(Screen.waitFor(15000) { "二号" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "share"))
        // The stored block shows as 取消拉黑, which unblocks.
        assertTrue(Screen.waitFor(15000) { "取消拉黑" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "取消拉黑"))
        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "已取消拉黑" })
        var blocked: List<String>? = null
        val read = Thread { blocked = runBlocking { manager.loadBlocked() } }.apply { start() }
        assertTrue(Screen.waitFor { !read.isAlive })
        // After 取消拉黑 the stored list is empty.
        assertEquals(emptyList<String>(), blocked)

        // Opened again, the menu offers 拉黑 once more.
        assertTrue(Screen.waitFor { "取消拉黑" !in Screen.texts(activity) })
        // The share menu is opened again after the previous one has closed.
        assertTrue(Screen.tap(activity, "share"))
        assertTrue(Screen.waitFor(15000) { "拉黑" in Screen.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.profileeditbacktest"])
    fun editProfilesBackArrowReturnsToTheProfile() {
        val activity = start()
        open(activity, "u1")
        assertTrue(Screen.waitFor(15000) { "一号" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "编辑资料"))
        assertTrue(Screen.waitFor { "编辑头像" in Screen.texts(activity) })
        // The header's arrow (content description 返回) leaves the edit page.
        assertTrue(Screen.tap(activity, "返回"))
        // The route must leave profile/edit, and the edit page's text must be gone.
        assertTrue(Screen.waitFor { Screen.route() != "profile/edit" && "编辑头像" !in Screen.texts(activity) })
        assertTrue(Screen.waitFor(15000) { "一号" in Screen.texts(activity) })
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.profilependingswitchtest"])
    fun aPendingPagerSwitchWithNoVideosIsTaken() = runBlocking {
        // The pending switch is set before the pager code starts, so it finds one waiting.
        FeedEventBus._pendingSwitchTab.value = 1
        // The coroutine shares runBlocking's thread, so it only runs while the test is suspended
        // below.
        val pager = launch { ActionSuspendLambda(1, emptyList<Any>(), d0_2(PagerState { 0 }), true).execute() }
        // The pager listens for switches once it has taken the pending one.
        FeedEventBus.switchTab.subscriptionCount.first { it > 0 }
        // The pending value is cleared once the switch has been taken.
        assertEquals(null, FeedEventBus._pendingSwitchTab.value)
        pager.cancel()
    }

    @Test
    @Config(instrumentedPackages = ["app.profile.profileswitchtest"])
    fun aPagerSwitchWithNoVideosKeepsThePagerListening() = runBlocking {
        val pager = launch { ActionSuspendLambda(1, emptyList<Any>(), d0_2(PagerState { 0 }), true).execute() }
        FeedEventBus.switchTab.subscriptionCount.first { it > 0 }
        // The switch to index 1 is sent while the list is empty.
        FeedEventBus.switchTab.emit(1)
        // The delay gives the pager time to handle the switch.
        delay(500)
        // An active job shows the empty-list switch did not end the pager's listening.
        assertTrue(pager.isActive)
        pager.cancel()
    }
}
