/*
 * Launches the app past consent, serves a privacy page and opens settings. It taps into the legal
 * list and its privacy entry, checks the web page's rendered line, and checks that back returns to
 * the legal route.
 */
package app.settings

import app.compose.core.NavigationHelper
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.HostWebView
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings' 条款与政策 from the start: 隐私政策 opens the in-app web page on the policy's URL, and back returns to the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [HostWebView::class], instrumentedPackages = ["app.settings.settingslegaltest"])
class SettingsLegalTest {

    @Test
    fun privacyPolicyOpensInTheWebPage() {
        val activity = Screen.launch(agreed = true).get()
        // The key is host plus path; the page's title, Privacy, is the last word of the rendered
        // line the test waits for.
        BackendServer.table("pages")["www.app.example/privacy"] = JsonPrimitive("<html><head><title>Privacy</title></head><body>policy</body></html>")
        NavigationHelper.navigateTo("profile/settings")
        assertTrue(Screen.waitFor { Screen.tap(activity, "条款与政策") })
        // Tapping inside waitFor retries until the legal route is showing and the entry can be
        // found.
        assertTrue(Screen.waitFor { Screen.route() == "profile/settings/legal" && Screen.tap(activity, "隐私政策") })
        assertTrue(Screen.waitFor { "[web page] https://www.app.example/privacy HTTP 200 Privacy" in Screen.texts(activity) }
            .also { if (!it) println("LEGAL ${Screen.route()} ${Screen.texts(activity)}") })
        assertTrue("隐私政策" in Screen.texts(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screen.waitFor { Screen.route() == "profile/settings/legal" })
    }
}
