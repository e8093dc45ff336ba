package download

// What saving a downloaded video to the gallery gave (PlatformHelper.saveVideoToGallery).
sealed interface DownloadResult

object Success : DownloadResult

object PermissionDenied : DownloadResult

class DownloadFailure(val reason: String) : DownloadResult
