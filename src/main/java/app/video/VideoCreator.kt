package app.video

import android.net.Uri
import app.compose.core.NavigationHelper
import app.picker.VideoPicker

/** The publish sheet's actions: open the creation page, or pick a video and open the publish page on it. */
class VideoCreator {
    fun create() {
        NavigationHelper.navigateTo("publish/creation")
    }

    suspend fun publish(picker: VideoPicker) {
        val video = picker.pick() ?: return
        NavigationHelper.navigateTo("publish/publish_video?uri=" + Uri.encode(video.toString()))
    }
}
