package app.media2

/**
 * Which storage permissions MediaAccessChecker asks for: MEDIA reads the images and videos (one storage
 * permission before API 33), WRITE saves to the gallery (the storage permission before API 29, nothing from 29 on).
 */
enum class MediaScope {
    MEDIA,
    WRITE,
}
