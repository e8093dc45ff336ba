/*
 * Two scenarios run against BackendServer with Koin. The first launches the app screen and opens
 * the publish page through PublishServiceImpl. It then picks and confirms a concept in the join
 * sheet, types text and publishes, and reads the feed the server stored. The second drives
 * ConceptViewModel's search events directly. Steps wait for text to appear on screen instead of
 * fixed delays, except where Screen.settle lets the screen run for a set time. tearDown stops Koin
 * and the server so each test starts empty.
 */
package descriptioneditor.ui

import ai.audit.DescriptionEntity
import android.os.Looper
import app.concept3.ConceptViewModel
import app.draft.PublishServiceImpl
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The publish page's 加入次元 sheet lists the concepts the backend recommends; the one tapped and
 * confirmed is the page's concept, and the publish carries it to the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["descriptioneditor.ui.joinconcepttest"])
class JoinConceptTest {
    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Builds a concept row in the shape the concepts table holds; only the id and name differ
     * between rows.
     */
    private fun concept(id: String, name: String) = buildJsonObject {
        put("conceptId", id); put("creatorId", "u2"); put("editorId", "u2"); put("name", name); put("type", 1)
        put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", 1); put("editAt", 1)
    }

    @Test
    fun pickedConceptIsPublished() {
        BackendServer.table("concepts")["c1"] = concept("c1", "橘猫")
        BackendServer.table("concepts")["c2"] = concept("c2", "白猫")
        val controller = Screen.launch(agreed = true)
        val activity = controller.get()
        GlobalContext.get().get<PublishServiceImpl>().showPublishVideo(
            "https://cdn/v.mp4", null, "t1", null, DescriptionEntity(), emptyList(), "https://cdn/c.jpg", 5, 720, 1280, null
        )
        // The page is on screen once "请选择" appears.
        assertTrue(Screen.waitFor { "请选择" in Screen.texts(activity) })

        assertTrue(Screen.tap(activity, "加入次元"))
        assertTrue(Screen.waitFor { "最多可以添加5个" in Screen.texts(activity) })
        Screen.settle(1500)
        // 白猫 is only found after swiping the list.
        assertTrue(Screen.swipe(activity, true))
        assertTrue(Screen.waitFor { "白猫" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "白猫"))
        // Tapping the concept shows "@白猫". The count "1个" appears only after the check icon
        // confirms the pick.
        assertTrue(Screen.waitFor { "@白猫" in Screen.texts(activity) })
        // The sheet's check (an icon, at the right of the 加入次元 title).
        assertTrue(Screen.tapAt(activity, 280f, 84f))
        assertTrue(Screen.waitFor { "1个" in Screen.texts(activity) })

        assertTrue(Screen.type(activity, 0, "雪天"))
        Screen.settle(500)
        assertTrue(Screen.tap(activity, "发布"))
        assertTrue(Screen.waitFor { BackendServer.table("feeds").isNotEmpty() })
        val feed = BackendServer.table("feeds").values.single() as JsonObject
        // The published feed carries exactly one concept, the one confirmed: c2.
        assertEquals("c2", feed["related"]!!.jsonObject["concepts"]!!.jsonArray.single().jsonObject["conceptId"]!!.jsonPrimitive.content)
        Screen.close(controller)
    }

    @Test
    fun aNewKeywordWhileTheListLoadsShowsItsConcepts() {
        for ((id, name) in listOf("c1" to "橘猫", "c2" to "白狗")) {
            // Each row here also carries a follow object with status 0.
            BackendServer.table("concepts")[id] = JsonObject(concept(id, name) + ("follow" to buildJsonObject { put("status", 0) }))
        }
        val concepts = ConceptViewModel()

        // The second keyword comes (after the 300 ms debounce) while the first keyword's page is still loading.
        concepts.events.tryEmit("猫")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        concepts.events.tryEmit("狗")
        // Each 300 ms idle passes the debounce, so both keywords start a load while the first is
        // still loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(Screen.waitFor { !concepts.uiState.value.isLoading })
        // Only 白狗 should be listed; seeing 橘猫 would mean the first keyword's result replaced the
        // second's.
        assertEquals(listOf("白狗"), concepts.uiState.value.items.map { it.name })
    }
}
