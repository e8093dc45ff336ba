package services

import app.login2.LoginRepository
import com.evbevio.zaoci.Video3Application

/**
 * Lazy initializer used by the start coroutine of [Video3Application]: kind 0 gives the login
 * store. Kind 1 stood for an unread-count manager that this build does not have.
 */
class ServiceInitializer(
    private val application: Video3Application,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> LoginRepository
        else -> error("MessageUnreadCountManager is not in this build")
    }
}
