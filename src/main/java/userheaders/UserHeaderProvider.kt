package userheaders

import app.login2.LoginRepository

/**
 * A session header value, read per request from the login state: kind 0 the user id, 1 the token
 * (both empty when logged out).
 */
class UserHeaderProvider(private val sessionStore: LoginRepository, private val kind: Int) : () -> String {
    override fun invoke(): String = sessionStore.getLoginState().let { if (kind == 0) it.userId else it.token }
}
