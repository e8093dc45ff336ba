package app.upload

/**
 * Upload progress update sent to the UI/JS side.
 *
 * @param bytesUploaded Number of bytes already transferred.
 * @param totalBytes Total size of the file being uploaded.
 * @param percentage Upload percentage (0-100).
 */
data class UploadProgress @JvmOverloads constructor(
    val bytesUploaded: Long,
    val totalBytes: Long,
    val percentage: Int = (bytesUploaded * 100 / totalBytes).toInt(),
)
