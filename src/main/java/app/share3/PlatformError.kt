/*
 * An ApiException with a code; the message-only constructor sets the code to -1.
 */
package app.share3

import app.share.ApiException

data class PlatformError private constructor(
    val code: Int,
    override val message: String
) : ApiException("错误码: $code, 信息: $message") {
    constructor(message: String) : this(-1, message)
}
