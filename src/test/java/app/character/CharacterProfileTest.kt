package app.character

import android.content.Intent
import android.net.Uri
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The character profile (selroza/characterprofile) from the start: a concept's page, its menu's
 * 角色设定 opens the profile with the concept's type and lore (the menu closes before the page
 * opens); the creator's 设定 opens the edit form, another user's profile has no 设定.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.character.profiletest"])
class CharacterProfileTest {

    /**
     * Builds the row the concepts table serves. Both concepts carry the typeLabel 猫咪, which is why
     * the test expects 猫咪设定 on each profile.
     */
    private fun concept(id: String, creator: String, lore: String?) = buildJsonObject {
        put("conceptId", id); put("creatorId", creator); put("editorId", creator); put("name", "次元$id"); put("type", 1)
        put("versionId", "1"); put("status", 1); put("isDeleted", 0); put("createdAt", 1); put("editAt", 1)
        put("typeLabel", buildJsonObject { put("id", "1"); put("name", "猫咪") })
        // The lore key is left out entirely when null, so c2's profile shows the no-introduction
        // text.
        if (lore != null) put("lore", buildJsonObject { put("desc", lore) })
    }

    @Test
    fun theMenuOpensTheProfileAndItsCreatorEditsIt() {
        val controller = Screen.launch()
        val activity = controller.get()
        assertTrue(Screen.agree(activity))
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        BackendServer.table("concepts")["c1"] = concept("c1", "u1", "一只爱晒太阳的橘猫")
        BackendServer.table("concepts")["c2"] = concept("c2", "u9", null)
        // The home reloads for the logged-in user before a link is opened over it.
        assertTrue(Screen.saveLogin("u1", "t1"))

        // A local function, so that it can reuse controller and activity for each concept id.
        fun openProfile(id: String) {
            // newIntent delivers the link to the running activity. The name is URL-encoded because
            // it is not ASCII.
            controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("zaoci://x/route/page/concept?conceptId=$id&name=${Uri.encode("次元$id")}")))
            assertTrue(Screen.waitFor { Screen.route()?.startsWith("selroza/detail") == true })
            // A text starting with 获赞 marks the detail as loaded. On failure, the route and texts
            // are printed.
            assertTrue(Screen.waitFor { Screen.texts(activity).any { it.startsWith("获赞") } }.also { if (!it) println("DETAIL ${Screen.route()} ${Screen.texts(activity)}") })
            Screen.settle(500)
            // The top bar's more icon (⋮, top right).
            assertTrue(Screen.tapAt(activity, 296f, 22f))
            // The tap is retried inside waitFor until the menu's 角色设定 item can be found.
            assertTrue(Screen.waitFor { Screen.tap(activity, "角色设定") }.also { if (!it) println("MENU ${Screen.route()} ${Screen.texts(activity)}") })
            assertTrue(Screen.waitFor { Screen.route()?.startsWith("selroza/characterprofile") == true })
            // Waits for the profile to load before its texts are read.
            Screen.settle(1000)
        }

        openProfile("c1")
        val texts = Screen.texts(activity)
        // The first argument is the failure message, printing every visible text. 设定 here is the
        // creator's edit button.
        assertTrue(texts.toString(), texts.containsAll(listOf("次元c1", "形象参考", "猫咪设定", "一只爱晒太阳的橘猫", "设定")))
        assertTrue(Screen.tap(activity, "设定"))
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("selroza/createinfo") == true })
        assertTrue(Screen.waitFor { "编辑次元" in Screen.texts(activity) })

        openProfile("c2")
        val other = Screen.texts(activity)
        assertTrue(other.toString(), other.containsAll(listOf("次元c2", "猫咪设定", "还没有添加介绍哦~")))
        // The list check matches whole texts, so 设定 is absent for u9 even though 猫咪设定 contains it.
        assertFalse("设定" in other)
        assertEquals(true, Screen.route()?.startsWith("selroza/characterprofile"))
        Screen.close(controller)
    }
}
