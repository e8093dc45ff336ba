package app.media2

/**
 * What kind of media was picked; it gives a picked file its extension when the MIME type doesn't.
 * As a picker's request (MediaPickerKt.buildPickerOptions), IMAGE_AND_VIDEO lets the user pick either.
 */
enum class MediaType {
    IMAGE,
    VIDEO,
    IMAGE_AND_VIDEO,
}
