/*
 * Passes a drawable's callbacks to its painter: invalidation bumps the redraw counter and
 * refreshes the size, while scheduling goes through the shared main-thread handler.
 */
package ui.drawable

import android.graphics.drawable.Drawable

internal class DrawableCallback(
    private val painter: DrawablePainter
) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        painter.invalidateCount.value += 1
        painter.sizeState.value = painter.drawable.intrinsicSize
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        DrawableSizes.handler.value.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        DrawableSizes.handler.value.removeCallbacks(what)
    }
}
