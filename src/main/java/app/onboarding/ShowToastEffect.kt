/*
 * NavigateToResult case carrying a toast message; toString prints ShowToast(message=…).
 */
package app.onboarding

internal data class ShowToastEffect(val message: String) : NavigateToResult {
    override fun toString(): String = "ShowToast(message=$message)"
}
