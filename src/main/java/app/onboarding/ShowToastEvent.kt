/*
 * Carries one toast message as a view event for the screen.
 */
package app.onboarding

data class ShowToastEvent(
    val message: String,
) : MyComposeViewEvent {
    override fun toString(): String = "ShowToast(message=$message)"
}
