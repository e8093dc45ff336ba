package app.media2

/**
 * Which storage permissions MediaAccessChecker asks for: MEDIA the images and videos (one storage
 * permission before API 33), NONE nothing.
 */
enum class MediaScope {
    MEDIA,
    NONE,
}
