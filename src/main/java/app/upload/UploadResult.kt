package app.upload

/** The outcome of an upload step: its data, or the error message. */
sealed class UploadResult<out T> {
    data class Success<out T>(val data: T) : UploadResult<T>()

    data class Failure(val error: String) : UploadResult<Nothing>()
}

/** What a finished upload gives: the file's URL. */
data class UploadPayload(val url: String)
