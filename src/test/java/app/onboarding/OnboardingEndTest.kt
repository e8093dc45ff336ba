package app.onboarding

import ai.audit.ConceptSource
import app.compose.core.NavigationHelper
import app.selroza.service.SelroZaServiceImpl
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How onboarding ends: a new user, whose login cleared the back stack for the intro pages, creates
 * the character from the result page's image (the create form, source onboarding), lands on the
 * video creation page with that concept handed on (its mention, no upload), and generating the
 * first video opens the home shell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.onboarding.onboardingendtest"])
class OnboardingEndTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun theFirstVideoOfANewUserEndsOnboardingOnMain() {
        val controller = Screen.launch(agreed = true)
        val activity = controller.get()
        NavigationHelper.navigateTo("login/verify-code/13700000000")
        assertTrue(Screen.waitFor { BackendServer.table("sms")["13700000000"] != null })
        val code = ((BackendServer.table("sms")["13700000000"] as JsonObject)["code"]!!.jsonPrimitive.content)
        code.forEachIndexed { index, digit -> assertTrue(Screen.type(activity, index, digit.toString())); Screen.settle(100) }
        assertTrue(Screen.tap(activity, "登录"))
        assertTrue(Screen.waitFor { Screen.route() == "login/onboarding-intro-pager" })

        // The result page's 使用此形象 opens the form with the chosen image for onboarding.
        val route = GlobalContext.get().get<SelroZaServiceImpl>().buildCreateRoute(null, "${BackendServer.start()}/files/a.png", ConceptSource.ONBOARDING, null)
        NavigationHelper.navigateTo(route)
        assertTrue(Screen.waitFor { "创建次元" in Screen.texts(activity) })
        // On a slow machine the login page (its six code fields) is still composed while the form comes in;
        // the field numbers below count the form's and its sheet's fields alone.
        assertTrue(Screen.waitFor { "请输入验证码" !in Screen.texts(activity) })
        assertTrue(Screen.tap(activity, "请输入次元名称"))
        assertTrue(Screen.waitFor { "完成" in Screen.texts(activity) })
        // The sheet is drawn over the form, last, so its field is the last one; the form's empty fields come first
        // when the avatar's height leaves them on screen.
        val nameField = (0 until 4).last { Screen.type(activity, it, "") }
        assertTrue(Screen.type(activity, nameField, "小红"))
        assertTrue(Screen.tap(activity, "完成"))
        assertTrue(Screen.waitFor { "完成" !in Screen.texts(activity) })
        Screen.settle(500)
        assertTrue(Screen.swipe(activity, true))
        Screen.settle(500)
        assertTrue(Screen.waitFor(5000) { Screen.type(activity, 0, "一个爱笑的女孩") }.also { if (!it) println("FORM ${Screen.texts(activity)}") })
        assertTrue(Screen.tap(activity, "创建"))

        // The creation page gets the entry's arguments: the new concept, and no upload button.
        assertTrue(Screen.waitFor { "创建视频" in Screen.texts(activity) })
        val conceptId = BackendServer.table("concepts").keys.single()
        val texts = Screen.texts(activity)
        assertFalse(texts.toString(), "上传视频" in texts)
        assertTrue(texts.toString(), "@小红" in texts)
        // The prompt shows the entry's @{concept_<id>} as its name, and the entry hides the back button.
        assertTrue(texts.toString(), texts.any { it.startsWith("@小红 ") } && texts.none { "@{" in it })
        assertFalse(texts.toString(), "返回" in texts)

        assertTrue(Screen.tap(activity, "生成视频"))
        assertTrue(Screen.waitFor { Screen.route() == "main" })
        val task = BackendServer.table("aiVideoTasks").values.single() as JsonObject
        val atConcepts = ((task["input"] as JsonObject)["related"] as JsonObject)["atConcepts"] as JsonArray
        assertEquals(conceptId, (atConcepts.single() as JsonObject)["conceptId"]!!.jsonPrimitive.content)
        assertEquals("@{concept_$conceptId}", (task["input"] as JsonObject)["desc"]!!.jsonPrimitive.content.trim())
        Screen.close(controller)
    }
}
