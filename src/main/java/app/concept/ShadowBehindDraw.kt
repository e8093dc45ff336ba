/*
 * Draws a filled rectangle over the whole draw area. Its shadow uses the same colour, is offset
 * only vertically by shadowDy and is blurred by shadowRadius.
 */
package app.concept

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb

private class ShadowBehindDraw(
    private val shadowRadius: Float, private val shadowDy: Float, private val color: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawIntoCanvas {
            val paint = Paint()
            // The Long is read as a packed 0xAARRGGBB value, so 0xFF141417 gives an opaque colour.
            paint.color = Color(color)
            // A radius of zero or less adds no shadow layer, leaving just the plain rectangle.
            shadowRadius.takeIf { it > 0f }?.let {
                val framePaint = paint.asFrameworkPaint()
                framePaint.setShadowLayer(
                    shadowRadius,
                    0f, // dx
                    shadowDy,
                    Color(color).toArgb()
                )
            }
            it.drawRect(0f, 0f, drawScope.size.width, drawScope.size.height, paint)
        }
    }
}
