/*
 * Seeds three users, a session for u1, an image file and three concepts: a and b by u1, a with an
 * avatar URL and b without, and c by u2. It logs in as u1 and starts MainActivity. The test then
 * opens u1's, u2's and u3's profiles in turn and taps the 次元 tab on each. It checks the lists and
 * counts, the 去完善 entry on b alone, and the routes and conceptId arguments that tapping a and 去完善
 * open.
 */
package app.ui.concept

import android.content.Intent
import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * "My concepts" (DrameLor) on the profile's 次元 page from the start: the user's own concepts with their
 * counts, 去完善 on one without a cover (opening the edit form), a tap opening the concept; another user's
 * page lists theirs without 去完善, and a user with none shows 暂时还没有创建的次元.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.ui.concept.myconceptstest"])
class MyConceptsTest {
    @After
    fun tearDown() {
        // Stops Koin and the server so the next test builds both again.
        stopKoin()
        BackendServer.stop()
    }

    /**
     * Every concept gets the same counter apart from fanCount, so only the fan figure differs
     * between a and b.
     */
    private fun concept(id: String, creator: String, avatar: String, fans: Long, created: Long) = buildJsonObject {
        put("conceptId", id); put("creatorId", creator); put("editorId", creator); put("name", "次元$id"); put("type", 1)
        put("avatar", avatar); put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", created); put("editAt", created)
        putJsonObject("counter") { put("fanCount", fans); put("belikeCount", 3); put("playCount", 12345); put("contributorCount", 2); put("feedCount", 0) }
    }

    /**
     * Returns an empty string while no controller or destination is held, so the startsWith checks
     * simply fail until navigation is up.
     */
    private fun route() = NavigationHelper.currentNavController()?.currentBackStackEntry?.destination?.route.orEmpty()

    @Test
    fun profileConceptPage() {
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "小一") }
        BackendServer.table("users")["u2"] = buildJsonObject { put("userId", "u2"); put("nickname", "小二") }
        BackendServer.table("users")["u3"] = buildJsonObject { put("userId", "u3"); put("nickname", "小三") }
        // Served as image/png at /img/a.png; start() on the next line returns the base URL that
        // makes concept a's avatar point at this file.
        BackendServer.files["/img/a.png"] = "image/png" to java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        BackendServer.table("concepts")["a"] = concept("a", "u1", BackendServer.start() + "/img/a.png", 1500, 2)
        BackendServer.table("concepts")["b"] = concept("b", "u1", "", 7, 1)
        BackendServer.table("concepts")["c"] = concept("c", "u2", "", 1, 1)
        // Saved before the activity is built, so the app starts logged in as u1.
        runBlocking { LoginRepository.saveLogin("u1", "t1") }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val activity = controller.get()
        assertTrue(Screen.waitFor { route().startsWith("main") })

        NavigationHelper.navigateTo("profile/detail?userId=u1")
        // The && runs the tap only once the nickname has shown; a failed wait skips the tap.
        assertTrue(Screen.waitFor { "小一" in Screen.texts(activity) } && Screen.tap(activity, "次元"))
        assertTrue(Screen.waitFor(10_000) { "次元a" in Screen.texts(activity) && "次元b" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        // Worked figures: fanCount 1500 shows as 1.5k, and playCount 12345 (12345 / 10000 =
        // 1.2345) shows as 1.2万.
        assertTrue(texts.containsAll(listOf("1.5k", "粉丝", "获赞", "1.2万", "播放量", "贡献者")))
        // Exactly one 去完善 appears, on b, the only u1 concept with an empty avatar.
        assertEquals(1, texts.count { it == "去完善" })
        assertFalse("次元c" in texts)

        assertTrue(Screen.tap(activity, "次元a"))
        assertTrue(Screen.waitFor { route().startsWith("selroza/detail") })
        // The tapped concept's id reaches the detail route as its conceptId argument.
        assertEquals("a", NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!.getString("conceptId"))
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitFor { route().startsWith("profile/detail") })

        // Each profile's 次元 tab is tapped once the page shows that user: a tap before the profile has
        // loaded goes to a page that is then drawn again on its first tab.
        NavigationHelper.navigateTo("profile/detail?userId=u2")
        assertTrue(Screen.waitFor { "小二" in Screen.texts(activity) && "次元a" !in Screen.texts(activity) } && Screen.tap(activity, "次元"))
        assertTrue(Screen.waitFor(10_000) { "次元c" in Screen.texts(activity) })
        assertFalse("去完善" in Screen.texts(activity))

        NavigationHelper.navigateTo("profile/detail?userId=u3")
        assertTrue(Screen.waitFor { "小三" in Screen.texts(activity) && "次元c" !in Screen.texts(activity) } && Screen.tap(activity, "次元"))
        assertTrue(Screen.waitFor(10_000) { "暂时还没有创建的次元" in Screen.texts(activity) })
        NavigationHelper.navigateTo("profile/detail?userId=u1")
        assertTrue(Screen.waitFor { "小一" in Screen.texts(activity) && "暂时还没有创建的次元" !in Screen.texts(activity) } && Screen.tap(activity, "次元"))
        assertTrue(Screen.waitFor(10_000) { "去完善" in Screen.texts(activity) })

        assertTrue(Screen.tap(activity, "去完善"))
        assertTrue(Screen.waitFor { route().startsWith("selroza/createinfo") })
        // The edit form opens for b, the concept that lacked an avatar.
        assertEquals("b", NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!.getString("conceptId"))
        assertTrue(Screen.waitFor { "编辑次元" in Screen.texts(activity) })
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to u1's 次元 list, which shows 次元a again.
        assertTrue(Screen.waitFor { "次元a" in Screen.texts(activity) })
        Screen.close(controller)
    }
}
