/*
 * Drives the one-click login end to end. The telephony shadow gets a ready SIM with an operator
 * code and a line number, and the app is launched with consent given. A saved login whose token
 * the server does not know is then used for the profile request. The test walks the dialog that
 * appears to tick the agreement box and press the login button. It checks that navigation reached
 * the onboarding intro, that the stored user id is the userByPhone entry for the SIM's number, and
 * that the dialog closed.
 */
package app.login

import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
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
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * One-click login from the program's start: an expired session (401) opens the carrier's page over
 * the activity (the device has a China Mobile SIM), and its button, once the agreement is ticked,
 * logs the SIM's number in through user/login/one-click; a new number goes on to the onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["com.evbevio.zaoci.oneclicktest"])
class OneClickLoginTest {
    @After
    fun tearDown() = BackendServer.stop()

    /**
     * Depth-first flattening of a view tree: the view itself, then each child's subtree in child
     * order. A view that is not a ViewGroup yields a one-element list.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun theCarriersPageLogsTheSimsNumberIn() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).run {
            setSimState(TelephonyManager.SIM_STATE_READY)
            setSimOperator("46000")
            setLine1Number("13700000000")
        }
        Screen.launch(agreed = true)
        // Stores a login the backend has no session for, so the authenticated profile request
        // below is what starts the expired-session path.
        runBlocking { LoginRepository.saveLogin("user-gone", "token-the-server-forgot") }
        runBlocking { GlobalContext.get().get<ApiClientHolder>().execute(HttpRequest2(JsonElement.serializer(), HttpMethod2.GET, "/api/app/v1/user/profile/my")) }

        assertTrue(Screen.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        // page is a snapshot taken once and used for the text check and the button click. The
        // checkbox lookup below walks the decor view again.
        val page = views(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(page.any { it is android.widget.TextView && it.text == "欢迎来到造次" })
        // single() fails the test if the dialog holds no checkbox or more than one, so the page
        // must have exactly one agreement box.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<CheckBox>().single().isChecked = true
        page.filterIsInstance<Button>().single { it.text == "一键登录" }.performClick()

        assertTrue(Screen.waitFor { NavigationHelper.currentNavController()?.currentDestination?.route == "login/onboarding-intro-pager" })
        val login = LoginRepository.getLoginState()
        // The userByPhone table is read only after the login, so its entry for the SIM's number is
        // the id the backend assigned, and it must match the stored login.
        assertEquals((BackendServer.table("userByPhone")["13700000000"] as JsonPrimitive).content, login.userId)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
