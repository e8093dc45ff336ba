package app.media2

/** The kind of a picked media item. */
enum class MediaKind { IMAGE, VIDEO }
