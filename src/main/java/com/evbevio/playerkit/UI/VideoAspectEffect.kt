/*
 * Registers a VideoSizeListener on the session's underlying player and also applies the current
 * video size at once, so the frame is shaped before any size change arrives. The result comes from
 * b1_2 with the player, 9 and the listener.
 */
package com.evbevio.playerkit.UI

import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.callbacks2.OneArgCallback
import app.player.session.PlayerSession
import app.tasks.AspectRatioTask

internal class VideoAspectEffect(
    private val player: PlayerSession,
    private val viewHolder: MutableState<PlayerContainerView?>,
) : OneArgCallback {

    override fun invoke(arg: Any?): Any? {
        arg as DisposableEffectScope
        val listener = VideoSizeListener(viewHolder)
        val mediaItem = player.player.player()
        mediaItem.addListener(listener)
        val arbitrarySize = mediaItem.videoSize
        val width = arbitrarySize.width
        val height = arbitrarySize.height
        // The ratio is width times the pixel ratio divided by height. For example, 1920x1080 with
        // a pixel ratio of 1 gives about 1.78, and a zero dimension gives 0, which is skipped.
        val ratio = if (width > 0 && height > 0) width * arbitrarySize.pixelWidthHeightRatio / height else 0f
        if (!(ratio <= 0f)) {
            val aspectRatioFrameLayout = viewHolder.value?.frame
            aspectRatioFrameLayout?.post(AspectRatioTask(aspectRatioFrameLayout, ratio, 1))
        }
        return b1_2(player, 9, listener)
    }
}
