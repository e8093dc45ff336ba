package auth.listener

import androidx.compose.runtime.u1_2
import app.login.LoginServiceImpl
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The one-click page's token listener (LoginServiceImpl.showLoginPage sets it). The carrier's token
 * (600000) is posted to user/login/one-click on the login service's scope (runtime.u1_2 kind 4,
 * which saves the login and routes the user); a page launched (600001) or an environment answer
 * waits for the next one. A failed request closes the page and falls back to the phone login.
 * [onSuccess] is what a finished login reports to (event type, phone).
 */
class StyleSheet(
    private val onSuccess: (Int, String) -> Unit,
    private val authHelper: PhoneNumberAuthHelper,
) : TokenResultListener {
    private val service: LoginServiceImpl get() = GlobalContext.get().get()

    override fun onTokenSuccess(ret: String) {
        val result = TokenRet.fromJson(ret)
        if (result.code != "600000") return
        val token = result.token ?: return
        val service = service
        service.scope.launch { u1_2(null, null, service, token, 4).invoke(this) }
    }

    override fun onTokenFailed(ret: String) {
        authHelper.quitLoginPage()
        service.finishLogin()
        service.navigateToPhoneLogin()
    }
}
