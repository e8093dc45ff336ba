package app.media2

import android.content.Context
import android.net.Uri

/**
 * Turns picked Uris into MediaData. A request for images or for videos gives each item that type;
 * for IMAGE_AND_VIDEO the item's MIME type decides (video/... is a video, anything else an image).
 * [original] is the picker's keep-original choice; loading copies nothing, so it changes nothing here.
 */
class MediaListLoader(
    val uris: List<Uri>,
    val mediaType: MediaType,
    val context: Context,
    val original: Boolean,
) {
    fun load(): List<MediaData> = uris.map { uri ->
        val type = if (mediaType != MediaType.IMAGE_AND_VIDEO) {
            mediaType
        } else if (context.contentResolver.getType(uri)?.startsWith("video") == true) {
            MediaType.VIDEO
        } else {
            MediaType.IMAGE
        }
        MediaData(uri, type)
    }
}
