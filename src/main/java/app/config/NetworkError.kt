/*
 * Connection-level failure with a message and an optional underlying throwable.
 */
package app.config

data class NetworkError(
	override val message: String,
	val throwable: Throwable? = null,
): CodecException(message)
