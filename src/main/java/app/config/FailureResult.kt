package app.config

/**
 * Failed ApiResult. message defaults to the error's message, or empty.
 */
data class FailureResult(
	val error: CodecException,
	val message: String = error.message ?: ""
) : ApiResult<Nothing>() {
	override fun toString(): String = "Error(exception=$error, message=$message)"
}
