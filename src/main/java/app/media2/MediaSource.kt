package app.media2

/**
 * A media picker as its callers use it: getMediaData asks for one item and gives it, or null when
 * nothing was picked.
 */
interface MediaSource {
    suspend fun getMediaData(): MediaData?
}
