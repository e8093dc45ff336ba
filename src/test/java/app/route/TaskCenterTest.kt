/*
 * Launches the app and sends the task-center link through MainActivity's new-intent path twice,
 * once logged out and once after a code login. The logged-out pass only checks that the route is
 * still main after 500 ms. The logged-in pass waits for the webview route and reads its title and
 * url arguments from the current back stack entry. The url's params value is URL-decoded, then
 * Base64-decoded, and must equal the login state's token and the user id.
 */
package app.route

import android.content.Intent
import android.util.Base64
import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.MainActivity
import com.evbevio.zaoci.Screen
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The task-center link from the start: logged out it is not handled (the page stays); after a login
 * the same link opens the in-app web page with the reward address carrying the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.taskcentertest"])
class TaskCenterTest {
    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Delivers the link as an extra on a new intent to the running activity.
     */
    private fun link(controller: ActivityController<MainActivity>) =
        controller.newIntent(Intent().putExtra("zaoci_deeplink", "https://app.example/applink/page/taskcenter"))

    @Test
    fun taskCenterAsksForALoginThenOpensTheRewardPage() {
        // Maps the phone number used for the code login to user-9, the id the reward params must
        // carry.
        BackendServer.table("userByPhone")["13900000000"] = JsonPrimitive("user-9")
        val controller = Screen.launch(agreed = true)
        val activity = controller.get()

        link(controller)
        // When logged out there is no navigation to wait for, so a fixed 500 ms settle comes
        // before the route check.
        Screen.settle(500)
        assertEquals("main", Screen.route())

        assertTrue(Screen.verifyCodeLogin(activity, "13900000000"))

        link(controller)
        assertTrue(Screen.waitFor { Screen.route()?.startsWith("main/webview") == true })
        val args = NavigationHelper.currentNavController()!!.currentBackStackEntry!!.arguments!!
        assertEquals("生成次数", args.getString("title"))
        val url = args.getString("url")!!
        assertTrue(url, url.startsWith("https://www.rewards.example/reward?params="))
        val login = LoginRepository.getLoginState()
        // Undoes the two encodings in reverse: URL-decode the text after params=, then
        // Base64-decode it with NO_WRAP.
        val params = String(Base64.decode(java.net.URLDecoder.decode(url.substringAfter("params="), "UTF-8"), Base64.NO_WRAP))
        assertEquals("token=${login.token}&userId=user-9", params)
    }
}
