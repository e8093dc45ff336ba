package app.login3

import android.app.Activity
import android.content.Intent
import app.compose.core.NavigationHelper
import app.config.ApiClientHolder
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The login jobs from the program's start against the backend stand-in: an expired session (401)
 * opens the phone login, the number is checked and the agreement asked for, the code sent to the
 * number logs in, and a new user goes through the onboarding intro pages to the guide choice while a
 * returning one goes to main.
 * (Each test runs in a process of its own: LoginRepository is one per process.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class LoginFlowTest {
    @After
    fun tearDown() = BackendServer.stop()

    /** A start after consent was given (the consent job is StartTest's): the home shell is up. */
    private fun start(): Activity {
        return Screen.launch(agreed = true).get()
    }

    private fun sentCode(phone: String) = ((BackendServer.table("sms")[phone] as JsonObject)["code"] as JsonPrimitive).content

    private fun typeCode(activity: Activity, code: String) = code.forEachIndexed { index, digit ->
        assertTrue(Screen.type(activity, index, digit.toString()))
        Screen.settle(100)
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.expiredsessiontest"])
    fun expiredSessionLeadsThroughPhoneLoginToTheIntro() {
        val activity = start()
        runBlocking { LoginRepository.saveLogin("user-gone", "token-the-server-forgot") }
        val client = GlobalContext.get().get<ApiClientHolder>()
        runBlocking { client.execute(HttpRequest2(JsonElement.serializer(), HttpMethod2.GET, "/api/app/v1/user/profile/my")) }
        assertTrue(Screen.waitFor { Screen.route() == "login/phone" })
        assertFalse(LoginRepository.getLoginState().isLoggedIn)

        // Without the tick the agreement sheet asks first; agreeing checks the number.
        assertTrue(Screen.waitFor { "请输入手机号" in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "12345678901"))
        Screen.settle(200)
        assertTrue(Screen.tap(activity, "获取验证码"))
        assertTrue(Screen.waitFor { "同意并登录" in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "同意并登录"))
        assertTrue(Screen.waitFor { "请输入正确的手机号" in Screen.texts(activity) })
        assertEquals("login/phone", Screen.route())

        assertTrue(Screen.type(activity, 0, "13800000000"))
        Screen.settle(200)
        assertTrue(Screen.tap(activity, "获取验证码"))
        assertTrue(Screen.waitFor { Screen.route() == "login/verify-code/{phone}" })
        assertTrue(Screen.waitFor { BackendServer.table("sms")["13800000000"] != null })
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), "+86 138 **** 0000" in texts && texts.any { it.endsWith("s 重新发送") })

        // On a slow machine the phone page (its number field, 获取验证码) is still composed while this one comes in.
        assertTrue(Screen.waitFor { "获取验证码" !in Screen.texts(activity) })
        typeCode(activity, sentCode("13800000000"))
        assertTrue(Screen.tap(activity, "登录"))
        assertTrue(Screen.waitFor { Screen.route() == "login/onboarding-intro-pager" })
        val login = LoginRepository.getLoginState()
        assertTrue(login.isLoggedIn)
        assertEquals(login.userId, (BackendServer.table("sessions")[login.token] as JsonPrimitive).content)

        // The intro pages: only the last one's button (IntroPageContent) goes on to the guide choice.
        repeat(3) {
            assertFalse("开始创作" in Screen.texts(activity))
            assertTrue(Screen.waitFor { Screen.swipe(activity, true) })
            Screen.settle(500)
        }
        assertTrue(Screen.tap(activity, "开始创作"))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("login/onboarding-guide-choice") == true })
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.returninguser"])
    fun wrongCodeShowsTheServersMessageAndAReturningUserGoesToMain() {
        BackendServer.table("userByPhone")["13900000000"] = JsonPrimitive("user-9")
        val activity = start()
        NavigationHelper.navigateTo("login/verify-code/13900000000")
        assertTrue(Screen.waitFor { BackendServer.table("sms")["13900000000"] != null })
        val code = sentCode("13900000000")

        typeCode(activity, code.map { if (it == '9') '0' else it + 1 }.joinToString(""))
        assertTrue(Screen.tap(activity, "登录"))
        assertTrue(Screen.waitFor { "登录失败: 验证码错误" in Screen.texts(activity) })
        assertFalse(LoginRepository.getLoginState().isLoggedIn)

        typeCode(activity, code)
        assertTrue(Screen.tap(activity, "登录"))
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        assertEquals("user-9", LoginRepository.getLoginState().userId)
    }

    @Test
    @Config(instrumentedPackages = ["com.evbevio.zaoci.loginagaintest"])
    fun theLoginOpensAgainAfterFallingBackToThePhoneLogin() {
        Screen.close(Screen.launch(agreed = true))
        val client = GlobalContext.get().get<ApiClientHolder>()
        fun expireSession() = runBlocking {
            LoginRepository.saveLogin("user-gone", "token-the-server-forgot")
            client.execute(HttpRequest2(JsonElement.serializer(), HttpMethod2.GET, "/api/app/v1/user/profile/my"))
        }
        // A session expiring while no page is shown falls back to the phone login: the launcher page is brought up.
        expireSession()
        val app = RuntimeEnvironment.getApplication()
        assertTrue(Screen.waitFor { shadowOf(app).nextStartedActivity?.let { it.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0 } == true })
        // With the app up again, the next expired session opens the login again.
        Screen.launch()
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        expireSession()
        assertTrue("route ${Screen.route()}", Screen.waitFor { Screen.route() == "login/phone" })
    }
}
