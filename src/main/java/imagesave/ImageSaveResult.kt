package imagesave

// What saving a bitmap to the gallery gave (PlatformHelper.saveBitmapToGallery).
sealed interface ImageSaveResult

object ImageSaveSuccess : ImageSaveResult

object ImageSavePermissionDenied : ImageSaveResult

class ImageSaveError(val message: String) : ImageSaveResult
