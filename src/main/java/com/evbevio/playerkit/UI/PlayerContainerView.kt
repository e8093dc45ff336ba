/*
 * Wraps a TextureView in an AspectRatioFrameLayout inside this FrameLayout, with both children
 * matching and centered in their parent.
 */
package com.evbevio.playerkit.UI

import android.content.Context
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import androidx.media3.ui.AspectRatioFrameLayout

internal class PlayerContainerView(context: Context) : FrameLayout(context) {
    val frame: AspectRatioFrameLayout
    val texture: TextureView

    init {
        frame = AspectRatioFrameLayout(context, null).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        }
        texture = TextureView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        }
        addView(frame)
        // The texture goes in the frame, not the outer layout, so the frame's aspect ratio and
        // resize mode size it.
        frame.addView(texture)
    }
}
