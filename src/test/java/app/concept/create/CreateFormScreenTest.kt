package app.concept.create

import app.compose.core.NavigationHelper
import app.toggle.ToggleRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import scopes.ScopeHolder

/**
 * The create form (selroza/createinfo) as the bar's + opens it: the name is typed in its sheet
 * (取消 drops the draft, 完成 takes it), a type, a description and the lore, then 创建 posts the concept and
 * opens the own profile (the home shell's profile tab), whose 次元 page lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.concept.create.createformtest"])
class CreateFormScreenTest {

    @Test
    fun theFormCreatesAConceptFromThePlusSheet() {
        val controller = Screen.launch(agreed = true)
        val activity = controller.get()
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        assertTrue(Screen.saveLogin("u1", "t1", 2000))

        val density = activity.resources.displayMetrics.density
        // The own profile's 次元 page, loaded (empty) before the create: back from the form it lists the new concept.
        assertTrue(Screen.tapAt(activity, activity.window.decorView.width / density * 0.79f, activity.window.decorView.height / density - 28))
        assertTrue(Screen.waitFor { "一号" in Screen.texts(activity) } && Screen.tap(activity, "次元"))
        assertTrue(Screen.waitFor { "去创建" in Screen.texts(activity) })
        assertTrue(Screen.tapAt(activity, activity.window.decorView.width / density / 2, activity.window.decorView.height / density - 28))
        assertTrue(Screen.waitFor { Screen.tap(activity, "创建词条") })
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("selroza/createinfo") == true })
        assertTrue(Screen.waitFor { "创建次元" in Screen.texts(activity) })
        // The avatar as onboarding hands it on (the album and the generator have their own tests).
        NavigationHelper.navigateTo("selroza/createinfo?initialAvatarURL=${BackendServer.start()}/files/a.png")
        assertTrue(Screen.waitFor { "创建次元" in Screen.texts(activity) })
        Screen.settle(500)

        // 取消 drops what was typed in the sheet.
        assertTrue(Screen.tap(activity, "请输入次元名称"))
        assertTrue(Screen.waitFor { "完成" in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "白猫"))
        assertTrue(Screen.tap(activity, "取消"))
        assertTrue(Screen.waitFor { "完成" !in Screen.texts(activity) })
        assertFalse("白猫" in Screen.texts(activity))
        // 完成 takes it.
        assertTrue(Screen.tap(activity, "请输入次元名称"))
        assertTrue(Screen.waitFor { "完成" in Screen.texts(activity) })
        assertTrue(Screen.type(activity, 0, "橘猫"))
        assertTrue(Screen.tap(activity, "完成"))
        assertTrue(Screen.waitFor { "完成" !in Screen.texts(activity) && "橘猫" in Screen.texts(activity) })

        assertTrue(Screen.tap(activity, "角色"))
        // The description, the lore and 创建 are below the fold.
        assertTrue(Screen.swipe(activity, true))
        Screen.settle(500)
        assertTrue(Screen.type(activity, 0, "一只橘色的猫"))
        assertTrue(Screen.type(activity, 1, "爱睡觉"))
        assertTrue(Screen.tap(activity, "创建"))
        // The own profile: the home shell's profile tab.
        assertTrue(Screen.waitFor { Screen.route() == "main" && "一号" in Screen.texts(activity) }.also { if (!it) println("CREATE ${Screen.route()} ${Screen.texts(activity)}") })
        assertTrue(Screen.waitFor { "创建次元" !in Screen.texts(activity) && "橘猫" in Screen.texts(activity) })
        val concept = BackendServer.table("concepts").values.single() as JsonObject
        assertEquals("橘猫", concept["name"]!!.jsonPrimitive.content)
        assertEquals("u1", concept["creatorId"]!!.jsonPrimitive.content)
        assertEquals("爱睡觉", concept["lore"]!!.jsonObject["desc"]!!.jsonPrimitive.content)
        // Once the profile shows, the app scope (pending navigation arguments expire in it) keeps
        // running.
        Screen.settle(300)
        assertTrue(GlobalContext.get().get<ScopeHolder>().scope.isActive)
        // A like after the create still reaches the server: the feeds' like toggles (likeCenter) run in
        // the injected scope.
        BackendServer.table("feeds")["f1"] = buildJsonObject { put("feedId", "f1"); put("creatorId", "u1"); put("publishTime", 1); put("title", "f1") }
        GlobalContext.get().get<ToggleRepository>(named("likeCenter")).toggle("f1")
        assertTrue(Screen.waitFor { BackendServer.table("feedLikes").containsKey("u1>f1") })
        Screen.close(controller)
    }
}
