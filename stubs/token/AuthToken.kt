// Stands in for the QQ Open SDK's token pieces (renamed token.AuthToken, TokenLoader, TokenState): no QQ
// login here, so the token stays empty and nothing is loaded.
package token

class AuthToken {
    var openId: String? = null
    var accessToken: String? = null
}

class TokenLoader(private val token: AuthToken) {
    fun start() {}
}

object TokenState {
    @JvmField
    val lock = Any()
}
