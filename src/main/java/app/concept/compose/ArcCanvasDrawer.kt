/*
 * Supplies a DrawScope drawing function that strokes a round-capped arc whose sweep follows
 * progress, fitted inside a square of side startDp.
 */
package app.concept.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ArcCanvasDrawer(
    private val startDp: Dp,
    private val strokeWidthDp: Dp,
    private val progress: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val startOffset = with(scope) { startDp.toPx() }
        val strokeWidth = with(scope) { strokeWidthDp.toPx() }
        // With a 48px side and a 4px stroke, topLeft is (2,2) and the box is 44x44, so the
        // stroke's outer edge fills exactly 0 to 48.
        val radius = strokeWidth / 2f
        // The sweep starts at angle 0, so progress 0.25 draws 90 degrees.
        val sweepAngle = 360f * progress

        // Draw the progress arc, inset by half the stroke width
        scope.drawArc(
            color = color,
            startAngle = 0f,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = Offset(radius, radius),
            size = Size(startOffset - strokeWidth, startOffset - strokeWidth),
            style = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Round,
                pathEffect = null
            )
        )
    }
}
