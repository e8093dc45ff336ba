package app.media2

/** What kind of media was picked; it gives a picked file its extension when the MIME type doesn't. */
enum class MediaType {
    IMAGE,
    VIDEO,
}
