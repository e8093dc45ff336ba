/*
 * Drives the whole app under Robolectric through the Screen helpers. The test launches with
 * consent already given, seeds a session and a user row, and saves the login. It then goes from
 * settings through 账号 to 注销账号 and checks both ways of closing the dialog. Each step polls with
 * Screen.waitFor, because navigation and recomposition finish asynchronously.
 */
package app.account2

import app.compose.core.NavigationHelper
import app.login2.LoginRepository
import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.evbevio.zaoci.Screen
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account page from the start, logged in as u1 against the backend stand-in: 注销账号 opens the cancel-account dialog (ScreenLambda kind 13 over its dim
 * backdrop), its button closes it, and so does a tap on the backdrop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.account2.cancelaccounttest"])
class CancelAccountTest {
    /**
     * Kept in a field so that tearDown can close the activity even when an assertion fails partway
     * through.
     */
    private var controller: org.robolectric.android.controller.ActivityController<com.evbevio.zaoci.MainActivity>? = null

    /**
     * The activity closes first. Then the stored login is cleared, the backend is stopped, and
     * Koin is stopped so that the next test builds its own graph.
     */
    @After
    fun tearDown() {
        controller?.let(Screen::close)
        runBlocking { LoginRepository.resetLoginState() }
        BackendServer.stop()
        org.koin.core.context.stopKoin()
    }

    @Test
    fun cancelAccountDialogOpensAndCloses() {
        val activity = Screen.launch(agreed = true).also { controller = it }.get()
        // Token t1 resolves to user u1, and the users row supplies the nickname 一号 that the
        // account page shows.
        BackendServer.table("sessions")["t1"] = JsonPrimitive("u1")
        BackendServer.table("users")["u1"] = buildJsonObject { put("userId", "u1"); put("nickname", "一号") }
        assertTrue(Screen.saveLogin("u1", "t1"))
        // Navigation must run on the UI thread. The settings route is opened directly rather than
        // by tapping through the profile tab.
        activity.runOnUiThread { NavigationHelper.navigateTo("profile/settings") }
        assertTrue(Screen.waitFor(10000) { Screen.tap(activity, "账号") })
        assertTrue(Screen.waitFor(10000) { Screen.route() == "profile/settings/account" && Screen.tap(activity, "注销账号") })
        // If the wait times out, it prints the route and the visible texts before the assertion
        // fails, which shows where the flow stopped.
        assertTrue(Screen.waitFor { "我知道了" in Screen.texts(activity) }.also { if (!it) println("ACCOUNT ${Screen.route()} ${Screen.texts(activity)}") })
        // The dialog sits over the account page, so that page's nickname, id and button are still
        // found among the texts.
        assertTrue(Screen.texts(activity).containsAll(listOf("一号", "u1", "注销账号")))

        assertTrue(Screen.tap(activity, "我知道了"))
        assertTrue(Screen.waitFor { "我知道了" !in Screen.texts(activity) })

        assertTrue(Screen.waitFor { Screen.tap(activity, "注销账号") })
        assertTrue(Screen.waitFor { "我知道了" in Screen.texts(activity) })
        // A tap near the top-left corner lands on the dim backdrop outside the dialog, which is
        // the second way to close it.
        Screen.tapAt(activity, 20f, 20f)
        assertTrue(Screen.waitFor { "我知道了" !in Screen.texts(activity) })
        assertFalse("我知道了" in Screen.texts(activity))
        // Both ways of dismissing leave the route on the account page, so closing the dialog does
        // not navigate back.
        assertTrue(Screen.route() == "profile/settings/account")
    }
}
