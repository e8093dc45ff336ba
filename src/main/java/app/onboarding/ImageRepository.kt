package app.onboarding

import app.upload.UploadResult
import app.upload.UploadService

/** The result page's album image upload: a local path or content URI becomes its URL (UploadService). */
class ImageRepository(private val uploadService: UploadService) {
    suspend fun uploadImage(localPath: String): String = when (val result = uploadService.upload(localPath, null)) {
        is UploadResult.Success -> result.data.url
        is UploadResult.Failure -> throw IllegalStateException(result.error)
    }
}
