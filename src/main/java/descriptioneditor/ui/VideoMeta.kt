/*
 * Immutable video width, height and duration, with a cover as a bitmap or a URL.
 */
package descriptioneditor.ui

import android.graphics.Bitmap

data class VideoMeta(
    val width: Int,
    val height: Int,
    val duration: Int,
    val cover: Bitmap?,
    val coverUrl: String?
)
