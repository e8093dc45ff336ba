/*
 * Pairs a media item's Uri with its MediaType as one value.
 */
package app.media2

import android.net.Uri

data class MediaData constructor(val uri: Uri, val type: MediaType)
