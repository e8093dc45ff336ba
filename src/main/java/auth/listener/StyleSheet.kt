package auth.listener

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * The one-click page's token listener: a failed token request closes the page. [onSuccess] is what
 * a finished login reports to (event type, phone).
 */
class StyleSheet(
    private val onSuccess: (Int, String) -> Unit,
    private val authHelper: PhoneNumberAuthHelper,
) : TokenResultListener {
    override fun onTokenSuccess(ret: String) {}

    override fun onTokenFailed(ret: String) {
        authHelper.quitLoginPage()
    }
}
