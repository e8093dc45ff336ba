/*
 * Error pairing an HTTP client-error status code with its message.
 */
package app.config

data class ClientError(
    @JvmField val code: Int,
    override val message: String
) : CodecException(message)
