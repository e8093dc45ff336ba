/*
 * Error pairing an HTTP server-error status code with its message.
 */
package app.config

data class ServerError(
	@JvmField val code: Int,
	override val message: String,
): CodecException(message)
