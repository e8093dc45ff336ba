/*
 * Paints rounded backgrounds behind every "mention" annotation, one rectangle per text line the
 * mention covers. For each line it unions the bounding boxes of visible glyphs, widens them by the
 * horizontal padding clamped to the canvas, and sizes the height from the glyphs plus vertical
 * padding, capped and kept inside the line. All rectangles for an annotation are gathered first
 * and then drawn, using the current layout and text states.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp

/**
 * 在 drawBehind 中为 mention 注解绘制圆角底色。
 */
internal class MentionHighlightDrawer(
    private val highlightColor: Color,
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val cornerRadius: Dp,
    private val textLayoutState: MutableState<TextLayoutResult?>,
    private val textState: MutableState<AnnotatedString>,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Drawing is skipped until a layout exists or when no highlight colour is set.
        val layout = textLayoutState.value ?: return
        if (highlightColor == Color.Unspecified) {
            return
        }

        val hPadPx = with(drawScope) { horizontalPadding.toPx() }
        val vPadPx = with(drawScope) { verticalPadding.toPx() }
        val radiusPx = with(drawScope) { cornerRadius.toPx() }
        val text = textState.value

        text.getStringAnnotations("mention", 0, text.length).forEach { item ->
            val rects = mutableListOf<Rect>()
            val start = item.start
            val end = item.end
            if (start >= end) return@forEach

            val startLine = layout.getLineForOffset(start)
            // end - 1 is the last character of the mention, so a mention ending exactly at a line
            // break does not pull in the next line.
            val endLine = layout.getLineForOffset(maxOf(start, end - 1))
            if (startLine > endLine) return@forEach

            for (line in startLine..endLine) {
                val lineStart = maxOf(start, layout.getLineStart(line))
                // visibleEnd excludes trailing whitespace, so the background does not stretch over
                // wrap spaces.
                val lineEnd = minOf(end, layout.getLineEnd(line, visibleEnd = true))
                if (lineStart >= lineEnd) continue

                var left = Float.MAX_VALUE
                var right = Float.MIN_VALUE
                var contentTop = Float.MAX_VALUE
                var contentBottom = Float.MIN_VALUE
                var bounded = false
                for (offset in lineStart until lineEnd) {
                    val glyph = layout.getBoundingBox(offset)
                    val glyphWidth = glyph.right - glyph.left
                    val glyphHeight = glyph.bottom - glyph.top
                    // Zero-width or zero-height boxes, such as those of control characters, do not
                    // widen the rectangle.
                    if (glyphWidth <= 0f || glyphHeight <= 0f) continue
                    left = minOf(left, glyph.left)
                    right = maxOf(right, glyph.right)
                    contentTop = minOf(contentTop, glyph.top)
                    contentBottom = maxOf(contentBottom, glyph.bottom)
                    bounded = true
                }
                // A line with no visible glyph inside the mention gets no rectangle.
                if (!bounded || left >= right || contentTop >= contentBottom) continue

                var bgLeft = left - hPadPx
                if (bgLeft < 0f) bgLeft = 0f
                var bgRight = right + hPadPx
                if (bgRight > drawScope.size.width) bgRight = drawScope.size.width
                if (bgRight <= bgLeft) continue

                val lineTop = layout.getLineTop(line)
                val lineBottom = layout.getLineBottom(line)
                val contentHeight = (contentBottom - contentTop) + (vPadPx * 2f)
                // The height is capped at 85% of the line: with a 20px line, 14px glyphs and 2px
                // padding, 18px is cut to 17px.
                val contentHeightLimit = (lineBottom - lineTop) * 0.85f
                val bgHeight = minOf(contentHeight, contentHeightLimit)
                val center = (contentTop + contentBottom) / 2f
                // The box is centred on the glyphs and then moved down by half a pixel.
                var bgTop = center - (bgHeight / 2f) + 0.5f
                var bgBottom = bgTop + bgHeight
                // These shifts keep the height but move the box back inside the line's top and
                // bottom.
                if (bgTop < lineTop) {
                    bgTop = lineTop
                    bgBottom = bgTop + bgHeight
                }
                if (bgBottom > lineBottom) {
                    bgBottom = lineBottom
                    bgTop = bgBottom - bgHeight
                }
                rects.add(Rect(bgLeft, bgTop, bgRight, bgBottom))
            }

            rects.forEach { rect ->
                drawScope.drawRoundRect(
                    color = highlightColor,
                    topLeft = Offset(rect.left, rect.top),
                    size = Size(rect.width, rect.height),
                    cornerRadius = CornerRadius(x = radiusPx, y = radiusPx),
                )
            }
        }
    }
}
