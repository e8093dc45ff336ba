/*
 * Error carrying a numeric code and message from a response envelope.
 */
package app.config

data class ApiResponseError(
    val code: Int,
    override val message: String
) : CodecException(message)
