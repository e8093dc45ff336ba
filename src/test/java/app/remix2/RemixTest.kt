/*
 * Drives the whole app under Robolectric from launch. Each test seeds a feed row in BackendServer,
 * logs in with Screen.saveLogin, then types a prompt and taps 发送 on the remix page. Both tests
 * check the same results: one aiVideoTasks row whose input carries the feed id as remixFeedId, the
 * toast 视频生成中，请前往草稿箱查看, and a DraftManager item tied to that feed. tearDown looks DraftManager up
 * in the Koin graph first, so that step must run before stopKoin.
 */
package app.remix2

import app.draft.DraftManager
import app.draft.PollingState
import app.draft.PublishServiceImpl
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.sharedapi.FeedContent
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Remixing a feed video from the remix page (publish/remix_page) or a home card (分享 → 二创): the prompt typed becomes an AI video task on that video, and a draft. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.remix2.remixtest"])
class RemixTest {
    @After
    fun tearDown() {
        // Both getOrNull calls let tearDown run even if a test failed before Koin started or
        // before DraftManager was bound; the poll mode is set to NONE while the graph still
        // exists.
        GlobalContext.getOrNull()?.getOrNull<DraftManager>()?.setPollMode(PollingState.NONE)
        // Clears the login made by saveLogin so the next test does not start logged in.
        runBlocking { LoginRepository.resetLoginState() }
        BackendServer.stop()
        stopKoin()
    }

    @Test
    fun thePromptRemixesTheVideo() {
        // Seeded before launch so f1 is already on the server. Its content URL and 720×1280 size
        // match the FeedContent passed to showRemixPage below.
        BackendServer.table("feeds")["f1"] = buildJsonObject {
            put("feedId", "f1"); put("creatorId", "u2"); put("publishTime", 1); put("title", "橘猫")
            put("content", buildJsonObject { put("url", "https://cdn/f1.mp4"); put("w", 720); put("h", 1280) })
        }
        val controller = Screen.launch(agreed = true)
        val activity = controller.get()
        // The test goes on only if saveLogin reports success, so the remix is always sent logged
        // in.
        assertTrue(Screen.saveLogin("user-remix", "token-remix", 500))

        // Opens the remix page directly through PublishServiceImpl rather than from a home card.
        GlobalContext.get().get<PublishServiceImpl>().showRemixPage("f1", FeedContent(url = "https://cdn/f1.mp4", w = 720, h = 1280), "")
        assertTrue(Screen.waitFor { "输入你的想法" in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "让猫跳起舞来"))
        // The typed prompt is given 300 ms to settle before 发送 is tapped.
        Screen.settle(300)
        assertTrue(Screen.tap(activity, "发送"))

        // The task is created after the tap returns, so the test waits for the first row. single()
        // then also checks that exactly one task was made.
        assertTrue(Screen.waitFor { BackendServer.table("aiVideoTasks").isNotEmpty() })
        val input = (BackendServer.table("aiVideoTasks").values.single() as JsonObject)["input"]!!.jsonObject
        assertEquals("让猫跳起舞来", input["desc"]!!.jsonPrimitive.content)
        assertEquals("f1", input["remixFeedId"]!!.jsonPrimitive.content)
        // Awaited rather than read at once because the toast follows the task request.
        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "视频生成中，请前往草稿箱查看" })
        // Drafts are matched by remixFeedId rather than counted, so other drafts do not affect the
        // check.
        assertTrue(GlobalContext.get().get<DraftManager>().itemsState.value.any { it.remixFeedId == "f1" })
        Screen.close(controller)
    }

    @Test
    fun aCardsRemixSendsThePromptOnThatCard() {
        BackendServer.table("feeds")["f2"] = buildJsonObject {
            // Unlike f1, this feed row sets remixFlag to true; it is reached through its home card
            // instead of showRemixPage.
            put("feedId", "f2"); put("creatorId", "u2"); put("publishTime", 2); put("title", "雪地里的白猫"); put("remixFlag", true)
            put("content", buildJsonObject { put("url", "https://cdn/f2.mp4"); put("w", 720); put("h", 1280) })
        }
        val controller = Screen.launch(agreed = true)
        val activity = controller.get()
        assertTrue(Screen.saveLogin("user-card", "token-card", 500))

        // The card is found by its title, so the seeded feed must reach the home list before 分享
        // can be tapped.
        assertTrue(Screen.waitFor { "雪地里的白猫" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "分享"))
        // 二创 is tapped inside waitFor because the share sheet may not be laid out right after 分享.
        assertTrue(Screen.waitFor { Screen.tap(activity, "二创") })
        assertTrue(Screen.waitFor { "发送" in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "让猫跳舞"))
        Screen.settle(300)
        assertTrue(Screen.tap(activity, "发送"))

        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "视频生成中，请前往草稿箱查看" })
        // Read right after the toast with no wait of its own; single() fails if the card sent the
        // task twice.
        val input = (BackendServer.table("aiVideoTasks").values.single() as JsonObject)["input"]!!.jsonObject
        assertEquals("f2", input["remixFeedId"]!!.jsonPrimitive.content)
        assertTrue(GlobalContext.get().get<DraftManager>().itemsState.value.any { it.remixFeedId == "f2" })
        Screen.close(controller)
    }
}
