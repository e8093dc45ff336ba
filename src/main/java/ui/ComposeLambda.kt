/*
 * Restarts one of three phone-login composables with the arguments captured when it was built.
 * kind picks the target and decides how the four stored arguments are cast, so they must be stored
 * in the order that composable takes them.
 */
package ui

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.login3.AgreementSection
import app.login3.LoginPhoneViewModel
import app.login3.LoginScreen
import app.login3.PhoneNumberField

/**
 * The restarts of the phone login page's composables, each with the caller's own changed flags:
 * kind 14 AgreementSection, 15 PhoneNumberField and 29 LoginScreen.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * This constructor serves LoginScreen, which needs only the view model, so the other three
     * slots stay null.
     */
    constructor(viewModel: LoginPhoneViewModel?, changed: Int, kind: Int) : this(viewModel, null, null, null, changed, kind)

    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Bit 0 of changed is set before the value passes through u_2.M, whichever branch runs.
        val flags = u_2.M(changed or 1)
        // Any kind other than 14 or 15 falls through to LoginScreen, not only 29.
        when (kind) {
            // A stored argument of the wrong type makes its cast throw ClassCastException here.
            14 -> AgreementSection(first as () -> Unit, second as () -> Unit, third as () -> Unit, fourth as () -> Unit, composer as t_2, flags)
            15 -> PhoneNumberField(first as String, second as (String) -> Unit, third as w1.u_2, fourth as () -> Unit, composer as t_2, flags)
            else -> LoginScreen(first as LoginPhoneViewModel?, composer as t_2, flags)
        }
        return Unit
    }
}
