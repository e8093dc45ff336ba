package app.config

/**
 * Outcome of NetworkService.execute: ApiSuccess with the decoded data, or FailureResult.
 */
sealed class ApiResult<out T>

/**
 * data is null when the envelope had no data, or data that did not decode.
 */
data class ApiSuccess<out T>(val data: T) : ApiResult<T>()
