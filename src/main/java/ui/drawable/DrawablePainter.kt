/*
 * Adapts an Android Drawable to a Compose Painter. DrawableCallback updates two state values when
 * the drawable invalidates itself: a counter that onDraw reads so each invalidation redraws, and a
 * size that intrinsicSize exposes. The remember lifecycle attaches the callback and starts
 * animation in onRemembered, then stops and detaches in onForgotten, which onAbandoned also runs.
 * onDraw either scales the canvas or resizes the drawable's bounds to the draw area.
 */
package ui.drawable

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter
internal constructor(val drawable: Drawable) : Painter(), RememberObserver {

    // Its value has no meaning beyond its changes; only DrawableCallback increments it.
    internal val invalidateCount = mutableStateOf(0)

    // Backs intrinsicSize and is rewritten by DrawableCallback on each invalidation, so a changed
    // drawable size reaches layout.
    internal val sizeState = mutableStateOf(drawable.intrinsicSize)

    // Built on the first onRemembered and reused afterwards, so remembering the painter again
    // reattaches the same callback object.
    private val callbackHandle: Lazy<DrawableCallback> = lazy {
        DrawableCallback(this)
    }

    init {
        // A negative intrinsic width or height means the drawable has no size of its own, so its
        // bounds are left for onDraw to set.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255: 0.5 gives 127.5, which rounds to 128; results outside the range are
        // clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(minimumValue = 0, maximumValue = 255)
        // Returning true tells Painter the alpha was applied here, so it adds no layer of its own;
        // the two overrides below do the same.
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        })
        return true
    }

    override val intrinsicSize: Size get() = sizeState.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the counter makes every invalidation of the drawable trigger a redraw
            invalidateCount.value
            canvas.withSave {
                when {
                    // Below API 31, an AnimatedImageDrawable keeps its intrinsic bounds and the
                    // canvas is scaled instead; for example, 100x50 drawn into 200x200 scales by 2
                    // and 4.
                    Build.VERSION.SDK_INT < 31
                            && drawable is AnimatedImageDrawable -> {
                        canvas.scale(
                            sx = this@onDraw.size.width / intrinsicSize.width,
                            sy = this@onDraw.size.height / intrinsicSize.height
                        )
                    }
                    else -> {
                        // Any other drawable is stretched to the draw area, rounded to whole
                        // pixels.
                        drawable.setBounds(
                            0,
                            0,
                            this@onDraw.size.width.roundToInt(),
                            this@onDraw.size.height.roundToInt()
                        )
                    }
                }
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }
    override fun onRemembered() {
        val callback = callbackHandle.value
        drawable.callback = callback
        // Passing restart as true makes the drawable start again from its beginning when it is
        // shown.
        drawable.setVisible(/* visible = */ true, /* restart = */ true)
        if (drawable is Animatable) {
            drawable.start()
        }
    }

    override fun onAbandoned() {
        // An abandoned painter is torn down the same way as a forgotten one.
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) {
            drawable.stop()
        }
        drawable.setVisible(/* visible = */ false, /* restart = */ false)
        // Clearing the callback stops invalidations and frame scheduling from reaching this
        // painter once it has left composition.
        drawable.callback = null
    }
}

/** The drawable's own size, unspecified when it has none (a colour fills any size). */
internal val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }

/** The main-thread handler that animated drawables schedule their frames on. */
internal object DrawableSizes {
    /**
     * Created on first use and shared by every DrawableCallback, which posts frames at their given
     * uptime through it.
     */
    val handler: Lazy<android.os.Handler> = lazy { android.os.Handler(android.os.Looper.getMainLooper()) }
}
