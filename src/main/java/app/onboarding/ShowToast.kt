/*
 * Message event emitted on the view model's toast stream.
 */
package app.onboarding

data class ShowToast(val message: String)
