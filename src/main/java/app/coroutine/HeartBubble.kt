/*
 * Immutable description of one floating heart: its start point, sideways drift and rise in pixels,
 * timing, scale range, size and tint; fadeOutDuration defaults to 0.15.
 */
package app.coroutine

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

data class HeartBubble(
    val id: String,
    val origin: Offset,
    val xDriftPx: Float,
    val risePx: Float,
    val duration: Float,
    val fadeOutDuration: Float = 0.15f,
    val startScale: Float,
    val endScale: Float,
    val baseSizeDp: Float,
    val tint: Color
)
