package app.media2

/**
 * What a picked media Uri holds (MediaData.type): an image or a video.
 */
enum class MediaKind {
    IMAGE,
    VIDEO,
}
