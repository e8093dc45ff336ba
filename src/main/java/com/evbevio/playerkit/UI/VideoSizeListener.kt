/*
 * Posts an AspectRatioTask to the container's frame whenever the player reports a new video size
 * with a positive ratio, using the same formula as VideoAspectEffect.
 */
package com.evbevio.playerkit.UI

import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import app.tasks.AspectRatioTask

internal class VideoSizeListener(private val viewHolder: MutableState<PlayerContainerView?>) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width = videoSize.width
        val height = videoSize.height
        val ratio = if (width > 0 && height > 0) width * videoSize.pixelWidthHeightRatio / height else 0f
        if (!(ratio <= 0f)) {
            val frame = viewHolder.value?.frame
            // post defers the resize to the frame's UI thread.
            frame?.post(AspectRatioTask(frame, ratio, 1))
        }
    }
}
