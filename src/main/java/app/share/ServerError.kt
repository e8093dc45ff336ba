/*
 * Carries a server error code, defaulting to -1, and its raw message.
 */
package app.share

data class ServerError(
    val code: Int = -1,
    override val message: String
) : ApiException("服务器错误 ($code): $message")
