/*
 * Two callbacks share the same MutableState holders. PlayerViewBinder, given a Context, creates
 * the container view, records it and the resize mode it applied, and hooks a LayerSurfaceListener
 * to the texture. PlayerViewUpdater later compares those holders with the current player, playing
 * flag and resize mode, and reapplies only what differs. Both map FIT to RESIZE_MODE_FIT and FILL
 * to RESIZE_MODE_ZOOM, so the two mappings must stay in step.
 */
package com.evbevio.playerkit.UI

import android.content.Context
import android.view.Surface
import androidx.compose.runtime.MutableState
import androidx.media3.ui.AspectRatioFrameLayout
import app.callbacks2.OneArgCallback
import display.ResizeMode
import app.preview.LayerSurfaceListener
import app.player.session.PlayerSession

internal class PlayerViewBinder(
    private val viewHolder: MutableState<PlayerContainerView?>,
    private val resizeModeHolder: ResizeMode,
    private val resizeHolder: MutableState<ResizeMode?>,
    private val videoHolder: MutableState<Surface?>,
    private val player: PlayerSession,
    private val isPlaying: Boolean,
    private val playerHolder: MutableState<PlayerSession?>,
    private val surfaceReady: MutableState<Boolean?>,
) : OneArgCallback {

    override fun invoke(arg: Any?): Any? {
        // The argument must be a Context, or the cast throws ClassCastException.
        val context = arg as Context
        val view = PlayerContainerView(context)
        viewHolder.value = view
        val useResize = when (resizeModeHolder) {
            ResizeMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        view.frame.resizeMode = useResize
        // Recording the applied mode lets PlayerViewUpdater skip setting it again until
        // resizeModeHolder changes.
        resizeHolder.value = resizeModeHolder
        // The listener receives the same holders that the updater reads.
        view.texture.surfaceTextureListener = LayerSurfaceListener(
            videoHolder,
            player,
            isPlaying,
            playerHolder,
            surfaceReady,
            resizeHolder,
            viewHolder,
        )
        return view
    }
}

internal class PlayerViewUpdater(
    private val videoHolder: MutableState<Surface?>,
    private val playerHolder: MutableState<PlayerSession?>,
    private val player: PlayerSession,
    private val surfaceReady: MutableState<Boolean?>,
    private val isPlaying: Boolean,
    private val resizeHolder: MutableState<ResizeMode?>,
    private val resizeModeHolder: ResizeMode,
    private val viewHolder: MutableState<PlayerContainerView?>,
) : OneArgCallback {

    override fun invoke(arg: Any?): Any? {
        arg as PlayerContainerView
        val surface = videoHolder.value
        // With no surface yet, attaching is skipped, but the resize check below still runs.
        if (surface != null) {
            // Re-attach the surface when the player or its flag changed; the previous player lets go first.
            if (playerHolder.value != player || surfaceReady.value != isPlaying) {
                if (playerHolder.value != player) {
                    playerHolder.value?.detach2()
                    playerHolder.value = player
                }
                player.attachAndMaybePlay(surface, isPlaying)
                // Storing the flag makes a repeat call with the same player and flag a no-op; for
                // example, a second call with the same player and true does not attach again.
                surfaceReady.value = isPlaying
            }
        }
        if (resizeHolder.value != resizeModeHolder) {
            // With no recorded view, the frame is left alone, yet the mode is still marked as
            // applied below.
            val frame = viewHolder.value?.frame
            if (frame != null) {
                val useResize = when (resizeModeHolder) {
                    ResizeMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                    ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                }
                frame.resizeMode = useResize
            }
            resizeHolder.value = resizeModeHolder
        }
        return Unit
    }
}
