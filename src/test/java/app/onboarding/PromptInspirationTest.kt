/*
 * Tests the avatar creation panel's 换一个 action against BackendServer's
 * onboard/image-random-prompts route. setUp starts the server and Koin with the context, a
 * DraftCache and a NetworkService that sends X-User-Id from UserHeaderProvider. It then saves
 * login u1 and clears the top-level message, which the test reads as the panel's prompt text. The
 * test first makes the route fail, counts the tries and waits for the toast. It then installs
 * OnboardEndpoints with one task by u2 and one by u1, and expects only u2's description to become
 * the prompt.
 */
package app.onboarding

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.config.ApiClientHolder
import app.config.NetworkConfig
import app.config.NetworkService
import app.login2.LoginRepository
import app.media2.DraftCache
import backend.BackendServer
import backend.OnboardEndpoints
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import userheaders.UserHeaderProvider

/**
 * The prompt panel's 换一个 (通过描述生成形象): an inspiration is a description another user made an
 * image task of (GET onboard/image-random-prompts); three failed tries show the server's message.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own: in one shared with earlier tests the panel's event collector (LaunchedEffect) did not start.
@Config(sdk = [35], application = android.app.Application::class, instrumentedPackages = ["app.onboarding.promptinspiration"])
class PromptInspirationTest {
    @Before
    fun setUp() {
        // start returns the base URL that NetworkConfig points every request at.
        val url = BackendServer.start()
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<Context> { app }
                single { DraftCache(app) }
                single<ApiClientHolder> {
                    // The header value comes from UserHeaderProvider over LoginRepository, so
                    // requests carry the login saved below.
                    NetworkService(NetworkConfig(url, mapOf("X-User-Id" to UserHeaderProvider(LoginRepository, 0)), { _, _ -> null }), app, { emptyList() })
                }
            })
        }
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
        // message starts empty, so the later check that it is still empty tests only what the
        // failed tries did.
        message = ""
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        // The server is stopped before Koin, which ends the NetworkService's module.
        stopKoin()
    }

    private fun panel(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // avatarCreationPanel is called with an explicit composer and 0, and the wait for 换一个
        // makes sure the panel has composed before it is tapped.
        activity.setContent { avatarCreationPanel(0, false, true, "onboarding", currentComposer, 0) }
        assertTrue(Screen.waitFor { "换一个" in Screen.texts(activity) })
        return activity
    }

    private fun task(creator: String, prompt: String) = JsonObject(mapOf("creatorId" to JsonPrimitive(creator), "prompt" to JsonPrimitive(prompt)))

    @Test
    fun threeFailedTriesShowTheServersMessageThenAnotherUsersDescriptionBecomesThePrompt() {
        var tries = 0
        // The handler counts each request and answers with a 500 carrying 服务繁忙, which the toast is
        // expected to show.
        BackendServer.on("GET", "/api/app/v1/onboard/image-random-prompts") {
            tries++
            throw BackendServer.Failure(500, "服务繁忙")
        }
        val activity = panel()
        assertTrue(Screen.tap(activity, "换一个"))
        assertTrue(Screen.waitFor { ShadowToast.getTextOfLatestToast() == "服务繁忙" })
        // One tap makes exactly three requests before the failure is shown.
        assertEquals(3, tries)
        assertEquals("", message)

        // With the endpoints installed, the next tap is expected to get a prompt from the
        // imageTasks table.
        OnboardEndpoints.install()
        BackendServer.table("imageTasks")["a"] = task("u2", "一只戴草帽的橘猫")
        // This task's creator is the logged-in u1, so its prompt is not the one the panel is
        // expected to show.
        BackendServer.table("imageTasks")["b"] = task("u1", "我自己写过的")
        assertTrue(Screen.tap(activity, "换一个"))
        assertTrue(Screen.waitFor { "一只戴草帽的橘猫" in Screen.texts(activity) })
        assertEquals("一只戴草帽的橘猫", message)
    }
}
