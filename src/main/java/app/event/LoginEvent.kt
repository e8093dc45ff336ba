package app.event

/**
 * A finished login; [isRegistration] when the account was created by it.
 */
class LoginEvent(
    @JvmField val method: LoginMethod,
    @JvmField val isRegistration: Boolean,
) : Event
