package app.video

import android.net.Uri
import app.compose.core.NavigationHelper
import app.picker.VideoPicker

/** The home shell's "+" actions: open the creation page, or pick a video and open it there. */
class VideoCreator {
    fun create() {
        NavigationHelper.navigateTo("publish/creation")
    }

    suspend fun publish(picker: VideoPicker) {
        val video = picker.pick() ?: return
        NavigationHelper.navigateTo("publish/creation?video=" + Uri.encode(video.toString()))
    }
}
