/*
 * Starts the app, agrees and logs in as u1 with session t1, then opens settings. It checks that
 * the account page shows u1's nickname and id and pops back. It then taps 退出登录 and waits until the
 * login state is logged out and the route has left settings.
 */
package app.settings

import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings page from the start, logged in as u1 against the backend stand-in: the account page's
 * rows (user/profile/my) and 退出登录, which leaves the app logged out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.settings.settingslogouttest"])
class SettingsLogoutTest {

    @Test
    fun accountRowsThenLogout() {
        val activity = Screen.launch().get()
        assertTrue(Screen.agree(activity))
        // Session t1 resolves to u1, whose record supplies the nickname 一号 that the account page
        // must show.
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        assertTrue(Screen.saveLogin("u1", "t1"))

        // Navigation is posted to the activity's UI thread, and the waits that follow allow up to
        // 10 s.
        activity.runOnUiThread { NavigationHelper.navigateTo("profile/settings") }
        assertTrue(Screen.waitFor(10000) { "退出登录" in Screen.texts(activity) }.also { if (!it) println("SETTINGS ${Screen.route()} ${Screen.texts(activity)}") })
        assertTrue(Screen.tap(activity, "账号"))
        assertTrue(Screen.waitFor(10000) { Screen.texts(activity).containsAll(listOf("一号", "u1")) }.also { if (!it) println("ACCOUNT ${Screen.route()} ${Screen.texts(activity)}") })
        activity.runOnUiThread { NavigationHelper.currentNavController()?.popBackStack() }
        assertTrue(Screen.waitFor { Screen.route() == "profile/settings" })

        assertTrue(Screen.waitFor { Screen.tap(activity, "退出登录") })
        // Logout counts as done only when both hold: the repository reports logged out and
        // settings is no longer the current route.
        assertTrue(Screen.waitFor(10000) { !LoginRepository.getLoginState().isLoggedIn && Screen.route() != "profile/settings" })
        assertFalse("退出登录" in Screen.texts(activity))
    }
}
