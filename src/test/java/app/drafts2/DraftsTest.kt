package app.drafts2

import app.draft.DraftManager
import app.draft.PollingState
import app.draft.PublishServiceImpl
import app.login2.LoginRepository
import backend.AiVideoEndpoints
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drafts page (publish/drafts) over the user's AI video tasks in the backend stand-in: the list,
 * the foreground polling that ends once nothing generates, and deletes (from the list and from a
 * draft's preview) that reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class DraftsTest {
    @After
    fun tearDown() {
        AiVideoEndpoints.GENERATION_MS = 3000L
        GlobalContext.getOrNull()?.getOrNull<DraftManager>()?.setPollMode(PollingState.NONE)
        runBlocking { LoginRepository.resetLoginState() }
        BackendServer.stop()
        stopKoin()
    }

    private fun task(id: String, desc: String, createdAt: Long) = buildJsonObject {
        put("taskId", id); put("creatorId", "user-drafts"); put("createdAt", createdAt)
        put("input", buildJsonObject {
            put("desc", desc); put("aspectRatio", "9:16"); put("remixFeedId", "")
            put("related", buildJsonObject { put("atConcepts", buildJsonArray { add(buildJsonObject { put("conceptId", "c1") }) }) })
        })
    }

    @Test
    fun listPollsUntilDoneAndDeletesOnTheServer() {
        AiVideoEndpoints.GENERATION_MS = 15_000L
        val controller = Screen.launch(agreed = true)
        val activity = controller.get()
        assertTrue(Screen.saveLogin("user-drafts", "token-drafts", 500))
        // Posted after the start, so the task still generates when the page opens.
        val tasks = BackendServer.table("aiVideoTasks")
        BackendServer.table("concepts")["c1"] = buildJsonObject { put("conceptId", "c1"); put("name", "猫") }
        tasks["old"] = task("old", "@猫 睡觉", System.currentTimeMillis() - 60_000)
        tasks["new"] = task("new", "@{concept_c1} 在雪地里跳舞", System.currentTimeMillis())
        val drafts = GlobalContext.get().get<DraftManager>()

        GlobalContext.get().get<PublishServiceImpl>().showDrafts()
        assertTrue(Screen.waitFor { "视频正在生成" in Screen.texts(activity) })
        assertTrue("@猫 在雪地里跳舞" in Screen.texts(activity))
        assertEquals(PollingState.FOREGROUND, drafts.pollMode.value)
        // The stand-in finishes the task; the page's polling loads it and stops.
        assertTrue(Screen.waitFor(60_000) { "视频正在生成" !in Screen.texts(activity) && drafts.pollMode.value == PollingState.NONE })
        assertEquals(2, drafts.itemsState.value.size)

        // A long press on the newest draft, then 删除: the server forgets the task, the list drops it.
        assertTrue(Screen.longPress(activity))
        assertTrue(Screen.waitFor { "删除草稿" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "删除"))
        assertTrue(Screen.waitFor { tasks.keys == setOf("old") && drafts.itemsState.value.map { it.id } == listOf("old") && "删除草稿" !in Screen.texts(activity) })

        // The last draft from its preview: 删除 deletes it on the server and goes back to the empty list.
        val width = activity.window.decorView.width / activity.resources.displayMetrics.density
        assertTrue(Screen.tapAt(activity, width / 2, 200f))
        assertTrue(Screen.waitFor { "发布视频" in Screen.texts(activity) })
        assertTrue(Screen.tapAt(activity, width - 30, 30f))
        assertTrue(Screen.waitFor { "删除草稿" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "删除"))
        assertTrue(Screen.waitFor { tasks.isEmpty() && Screen.route() == "publish/drafts" && "还没有草稿哦" in Screen.texts(activity) })
        Screen.close(controller)
    }
}
