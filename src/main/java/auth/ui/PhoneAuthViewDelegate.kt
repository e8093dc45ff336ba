/*
 * Wires the buttons of a custom phone-number login view. The close button quits the login page
 * through the auth helper, and the switch button invokes the untyped callback with two fixed
 * string arguments.
 */
package auth.ui

import android.view.View
import com.evbevio.zaoci.R
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

class PhoneAuthViewDelegate(
    val authHelper: PhoneNumberAuthHelper,
    val uiCallback: Function2<*, *, *>
) : AbstractPnsViewDelegate() {

    override fun onViewCreated(view: View) {
        view.findViewById<View>(R.id.btn_close)?.setOnClickListener { authHelper.quitLoginPage() }
        view.findViewById<View>(R.id.btn_switch_sms)?.setOnClickListener { (uiCallback as (Any?, Any?) -> Any?).invoke("checkPhoneAuth", "checkSms") }
    }
}
