package app.concept

/**
 * Carries a toast's message text as an immutable value.
 */
data class ShowToast(val message :String)
