/*
 * Exercises a video card's actions against BackendServer, one layer below the screen.
 * FeedViewModel stands for the card, and FeedActionCoroutine and ShareAction carry out pin, delete
 * and 不感兴趣. DimensionMoveJob moves a feed between a concept's lists, and ToggleRepository handles
 * likes. setUp seeds two feeds, f1 by the caller u1 and f2 by u2, and starts a Koin context
 * holding one NetworkService for everything that takes the client from Koin. Assertions read both
 * the view model states and BackendServer's tables, and Analytics events are collected to check
 * what each action reports.
 */
package app.coroutine

import analytics.Analytics
import analytics.FeedDeleted
import analytics.FeedEvent
import analytics.FeedPinStatusChanged
import analytics.FeedRemoved
import analytics.LikeListRequest
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.os.Looper
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.concept2.FeedSource
import app.concept2.SelroZaDetailFeedViewModel
import app.login.LoginServiceImpl
import app.profile.FeedActionHandler
import app.selroza.service.SelroZaServiceImpl
import app.share3.ToolItem
import app.toggle.ToggleCount
import app.toggle.ToggleRepository
import app.ui.event.UiEventSender
import backend.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scopes.ScopeHolder

/** A video card's actions against the backend stand-in: its share panel's tools, pin, delete, and the like button. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class FeedCardActionsTest {
    private lateinit var service: NetworkService

    @Before
    fun setUp() {
        val url = BackendServer.start()
        // f1 is the caller's own feed and f2 another user's. Each gets an absolute video URL on
        // this server.
        for ((id, creator) in listOf("f1" to "u1", "f2" to "u2")) {
            BackendServer.table("feeds")[id] = buildJsonObject {
                put("feedId", id); put("creatorId", creator); put("publishTime", 1); put("title", id)
                put("content", buildJsonObject { put("url", "$url/videos/$id.mp4") })
            }
        }
        // The x-user-id header makes every request come from u1.
        service = NetworkService(NetworkConfig(url, mapOf("x-user-id" to { "u1" }), { _, _ -> null }), RuntimeEnvironment.getApplication(), { emptyList() })
        // The same service is bound both as ApiClientHolder and as itself.
        startKoin { modules(module { single<ApiClientHolder> { service }; single { service }; single<Context> { RuntimeEnvironment.getApplication() } }) }
    }

    @After
    fun tearDown() {
        // The card's Compose states were written outside a composition: the apply notice that
        // write queued on the main looper runs before the looper is reset for the next test.
        shadowOf(Looper.getMainLooper()).idle()
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Only feedId, creatorId and scene vary between cards, and the rest stays fixed.
     */
    private fun card(feedId: String, creatorId: String, scene: String) = FeedViewModel(
        feedId, creatorId, scene, null, null, true, false, null, null, null, null, null, null, null, null, null,
    )

    /**
     * The ten no-op lambdas fill the provider's callbacks, and only the titles of the listed items
     * are compared.
     */
    private fun tools(own: Boolean, conceptOwner: Boolean, scene: String?, pinned: Boolean = false) =
        (VideoShareToolProvider(own, conceptOwner, scene, pinned, { }, { }, { }, { }, { }, { }, { }, { }, { }, { }).items as List<ToolItem>).map { it.title }

    @Test
    fun panelToolsFollowSceneAndOwnership() {
        // Together, the scene and the two ownership flags decide which tools appear and in what
        // order. A pinned own feed offers 取消置顶.
        assertEquals(listOf("编辑作品", "删除", "取消置顶", "保存相册"), tools(own = true, conceptOwner = false, scene = "ProfileFeed", pinned = true))
        assertEquals(listOf("不感兴趣", "举报"), tools(own = false, conceptOwner = false, scene = "HomePage"))
        assertEquals(listOf("移出主次元", "举报"), tools(own = false, conceptOwner = true, scene = "ConceptFeed"))
        assertEquals(listOf("编辑作品", "保存相册", "删除", "移入主次元", "移出次元"), tools(own = true, conceptOwner = true, scene = "ConceptCoFeeds"))
    }

    @Test
    fun pinAndDeleteChangeTheFeedOnlyWhenTheServerAgrees() = runBlocking {
        val events = ArrayList<FeedEvent>()
        // Unconfined lets the collector take each event as it is emitted, before the next action
        // runs.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { Analytics.events.collect { events += it } }
        val own = card("f1", "u1", "HomePage")

        // Action 1 pins the feed, and both the card's flag and the server's pinOrder of 1 change.
        // Action 2 takes both back.
        FeedActionCoroutine(1, own).invoke()
        assertTrue(own.pinned.value)
        assertEquals("1", (BackendServer.table("feeds")["f1"] as JsonObject)["pinOrder"].toString())
        FeedActionCoroutine(2, own).invoke()
        assertFalse(own.pinned.value)
        assertFalse((BackendServer.table("feeds")["f1"] as JsonObject).containsKey("pinOrder"))

        // Another user's feed: the server refuses, so nothing changes on either side.
        val other = card("f2", "u2", "HomePage")
        // This is u2's feed, so the server refuses u1's pin and the card's flag stays false.
        FeedActionCoroutine(1, other).invoke()
        assertFalse(other.pinned.value)
        FeedActionCoroutine(4, other).invoke()
        assertTrue(BackendServer.table("feeds").containsKey("f2"))
        // 不感兴趣 (ShareAction 6): the lists drop it at once; the server leaves it out of the caller's recommendations.
        ShareAction(6, other).invoke()
        settle { BackendServer.table("notInterested").containsKey("u1>f2") }
        assertTrue(BackendServer.table("notInterested").containsKey("u1>f2"))

        // Delete goes through the confirm flag: 删除 (ShareAction 5) raises it, the confirmation deletes.
        ShareAction(5, own).invoke()
        // busy doubles as the confirm flag: 删除 only raises it, and the delete below clears it.
        assertTrue(own.busy.value)
        FeedActionCoroutine(4, own).invoke()
        assertFalse(own.busy.value)
        assertFalse(BackendServer.table("feeds").containsKey("f1"))
        collector.cancel()
        // The refused pin and delete of f2 add no events. Only f2's 不感兴趣, f1's pin changes and
        // f1's delete appear, in the order they ran.
        assertEquals(listOf(FeedPinStatusChanged("f1", true), FeedPinStatusChanged("f1", false), FeedRemoved("f2"), FeedDeleted("f1")), events)
    }

    @Test
    fun likeShowsAtOnceAndIsTakenBackWhenRefused() {
        // The like calls run on IO threads, so their results are awaited with settle.
        val scope = CoroutineScope(Dispatchers.IO)
        val likes = ToggleRepository(FeedActionHandler(1, service), scope)
        // Worked: the toggle starts unselected at 3, so the like shows at once as selected with 4,
        // before the server answers.
        val kept = likes.getOrCreate("f2", ToggleCount(false, 3))
        likes.toggle("f2")
        assertEquals(true to 4L, kept.isSelected.value to kept.count.value)
        settle { BackendServer.table("feedLikes").containsKey("u1>f2") }

        // f3 is not on the server: the like shows, then goes back to what it was.
        val refused = likes.getOrCreate("f3", ToggleCount(false, 0))
        likes.toggle("f3")
        assertEquals(1L, refused.count.value)
        settle { refused.count.value == 0L }
        assertEquals(false to 0L, refused.isSelected.value to refused.count.value)
        // Rolling back one feed leaves another feed's state alone.
        assertEquals(true to 4L, kept.isSelected.value to kept.count.value)
        scope.cancel()
    }

    @Test
    fun conceptOwnerMovesAFeedBetweenTheConceptsLists() = runBlocking {
        BackendServer.table("concepts")["c1"] = buildJsonObject {
            put("conceptId", "c1"); put("creatorId", "u1"); put("editorId", "u1"); put("name", "c1"); put("type", 1); put("versionId", "1")
            put("status", 1); put("isDeleted", 0); put("createdAt", 1); put("editAt", 1); put("follow", buildJsonObject { put("status", 0) })
        }
        val f1 = BackendServer.table("feeds")["f1"] as JsonObject
        // Adds c1 to f1's related concepts. Adding a pair to the JSON map replaces or adds only
        // that key.
        BackendServer.table("feeds")["f1"] = JsonObject(f1 + ("related" to buildJsonObject { put("concepts", JsonArray(listOf(buildJsonObject { put("conceptId", "c1") }))) }))
        val concepts = SelroZaServiceImpl(service, LoginServiceImpl())
        // A card for f1 in the ConceptFeed scene of c1.
        val card = FeedViewModel("f1", "u1", "ConceptFeed", "c1", "u1", true, false, null, null, null, null, null, null, null, null, null)
        // The concept page's two lists: a publish's own concept puts the feed in 主次元.
        val master = SelroZaDetailFeedViewModel("c1", FeedSource.Master)
        val theater = SelroZaDetailFeedViewModel("c1", FeedSource.Theater)
        // Runs pending main-looper work, waits until the list is neither loading nor refreshing,
        // and returns the ids of the shown feeds.
        fun SelroZaDetailFeedViewModel.shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            settle { !uiState.value.isLoading && !uiState.value.isRefreshing }
            return uiState.value.items.map { it.feedId }
        }
        assertEquals(listOf("f1") to emptyList<String>(), master.shown() to theater.shown())

        // 移出主次元: the master list drops it at once; the server lists it under 小剧场.
        DimensionMoveJob(2, concepts, card, "c1")
        assertEquals(emptyList<String>(), master.shown())
        // The theater list shows f1 only after a refresh.
        theater.refresh()
        assertEquals(listOf("f1"), theater.shown())
        // Moving the feed out again is refused, and the server's reason shows as a toast.
        DimensionMoveJob(2, concepts, card, "c1")
        assertEquals("作品不在主次元中", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // 移入主次元 moves it back; 移出次元 takes it out of the concept altogether.
        DimensionMoveJob(0, concepts, card, "c1")
        assertEquals(emptyList<String>(), theater.shown())
        master.refresh()
        assertEquals(listOf("f1"), master.shown())
        // With 1 the feed leaves the concept, so after a refresh neither list has it.
        DimensionMoveJob(1, concepts, card, "c1")
        assertEquals(emptyList<String>(), master.shown())
        master.refresh(); theater.refresh()
        assertEquals(emptyList<String>() to emptyList<String>(), master.shown() to theater.shown())
        // No owner clears these view models, so their scopes are cancelled here.
        master.viewModelScope.cancel()
        theater.viewModelScope.cancel()
    }

    @Test
    fun aTappedWorkOpensAfterAFailedRefreshOrARemoval() {
        val sender = UiEventSender()
        // The sender as the app's Koin holds it: it opens the video feed, keeping its argument in ArgumentCache (ScopeHolder).
        loadKoinModules(module { single { sender }; single { ScopeHolder() } })
        // publishTime is 2 for f1 and 1 for f2, and the list shows f1 first.
        for ((id, time) in listOf("f1" to 2, "f2" to 1)) {
            val feed = BackendServer.table("feeds")[id] as JsonObject
            BackendServer.table("feeds")[id] = JsonObject(feed + mapOf("publishTime" to JsonPrimitive(time), "related" to buildJsonObject { put("concepts", JsonArray(listOf(buildJsonObject { put("conceptId", "c1") }))) }))
        }
        val master = SelroZaDetailFeedViewModel("c1", FeedSource.Master)
        settle { master.uiState.value.items.size == 2 }
        assertEquals(listOf("f1", "f2"), master.uiState.value.items.map { it.feedId })
        val opened = ArrayList<String>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            // Each request names the tapped work by its initialIndex in the pager's items.
            sender.events.collect { val request = it as LikeListRequest; opened += request.pager.items[request.initialIndex].feedId }
        }
        // A pull to refresh that fails keeps the shown works, and a tap on one still opens it.
        BackendServer.on("POST", "/api/app/v1/feed/recommend/concept/master-feeds") { throw BackendServer.Failure(500, "服务繁忙") }
        master.refresh()
        settle { master.uiState.value.error != null }
        assertEquals("服务繁忙", master.uiState.value.error)
        // After the failed refresh the list still holds both works, so items[1] is f2.
        master.onItemClick(master.uiState.value.items[1])
        // A work removed above another: a tap on the one below opens that one.
        master.removeFeed("f1")
        // After f1's removal, f2 is the only item, and a tap opens f2 rather than whatever work
        // sat at its old index.
        master.onItemClick(master.uiState.value.items.single())
        collector.cancel()
        assertEquals(listOf("f2", "f2"), opened)
        master.viewModelScope.cancel()
    }

    /**
     * Returns nothing on timeout, so a check fails only where the caller asserts afterwards.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }
}
