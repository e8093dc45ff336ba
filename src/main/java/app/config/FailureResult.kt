package app.config

/**
 * Failed ApiResult. message defaults to the error's message, or empty.
 */
data class FailureResult(
	val error: CodecException,
	val message: String = error.message ?: ""
) : ApiResult<Nothing>() {
	/**
	 * The error's code (HTTP status or envelope code); -1 for errors that carry none.
	 */
	val code: Int
		get() = when (error) {
			is ClientError -> error.code
			is ServerError -> error.code
			is ApiResponseError -> error.code
			else -> -1
		}

	override fun toString(): String = "Error(exception=$error, message=$message)"
}
