/*
 * Runs StateViewModel's verify-code flow without any UI. TestKoin wires the dependencies, and
 * refresh requests a code. The test reads the code the BackendServer stored in its sms table,
 * feeds it digit by digit through handleCodeInput, and then calls login. The settle helper pumps
 * the main looper until the state reaches a finished condition.
 */
package app.login3

import android.os.Looper
import app.login2.LoginRepository
import backend.BackendServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.evbevio.zaoci.TestKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The verify-code login through StateViewModel against the backend stand-in: send, type the code, log in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class VerifyCodeLoginTest {
    @After
    fun tearDown() {
        TestKoin.stop()
    }

    @Test
    fun theSentCodeLogsIn() {
        TestKoin.start(userHeader = false)
        val viewModel = StateViewModel("13800000000")

        viewModel.refresh()
        // Waits for either outcome, so a failed send shows up as its error message rather than as
        // a timeout.
        val sent = settle(viewModel) { it.requestId != null || it.errorMessage != null }
        assertEquals(null, sent.errorMessage)
        val code = ((BackendServer.table("sms")["13800000000"] as JsonObject)["code"] as JsonPrimitive).content
        code.forEachIndexed { index, digit -> viewModel.handleCodeInput(index, digit.toString()) }
        viewModel.login()

        val done = settle(viewModel) { it.isLoginSuccess || it.errorMessage != null }
        assertEquals(null, done.errorMessage)
        assertTrue(done.isLoginSuccess)
        assertTrue(LoginRepository.getLoginState().isLoggedIn)
    }

    /**
     * Polls the state against a 10-second wall-clock limit, idling the main looper on each pass so
     * posted work runs. On timeout it returns the last state, and the caller's asserts report what
     * it held.
     */
    private fun settle(viewModel: StateViewModel, done: (LoginVerifyCodeState) -> Boolean): LoginVerifyCodeState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(viewModel.stateHolder.value as LoginVerifyCodeState) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return viewModel.stateHolder.value as LoginVerifyCodeState
    }
}
