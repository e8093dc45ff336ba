/*
 * Catch-all error with a message and an optional underlying throwable.
 */
package app.config

data class UnknownError(
	override val message: String,
	val throwable: Throwable? = null,
): CodecException(message) {
	override fun toString(): String = "Unknown(message=$message, throwable=$throwable)"
}
