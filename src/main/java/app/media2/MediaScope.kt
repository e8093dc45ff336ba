package app.media2

/** What media a picker needs read access to: the device's images and videos, or nothing. */
enum class MediaScope { MEDIA, NONE }
