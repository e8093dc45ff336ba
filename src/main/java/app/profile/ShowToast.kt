package app.profile

/**
 * Show toast message
 */
data class ShowToast(val message: String)
