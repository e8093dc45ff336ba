package app.event

/**
 * The current login: logged in only when both [token] and [userId] are set.
 */
data class LoginState(
    val token: String,
    val userId: String,
    val isLoggedIn: Boolean,
)
