/*
 * Used as a layout's placement block, it places three measured children in an area of areaHeight
 * pixels. The anchor sits at the left edge and the thumb at the right edge, both centered
 * vertically. The indicator is placed by the placement's arrangement and alignment, then kept
 * clear of both.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max

class SlotLayoutPlacer private constructor(
    val anchor: Placeable,
    val areaHeight: Int,
    val indicator: Placeable,
    val thumb: Placeable,
    val constraints: Constraints,
    val density: MeasureScope,
    val placement: TopAppBarMeasurePolicy,
) : (Any?) -> Any? {
    constructor(
        anchor: Placeable,
        areaHeight: Int,
        indicator: Placeable,
        thumb: Placeable,
        constraints: Constraints,
        density: MeasureScope,
        placement: TopAppBarMeasurePolicy,
        leadingExtra: Int,
        trailingExtra: Int,
    ) : this(anchor, areaHeight, indicator, thumb, constraints, density, placement)

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as Placeable.PlacementScope
        // Integer division puts any odd leftover pixel below: a 57 px area and a 40 px anchor give
        // y = 8.
        val anchorY = (areaHeight - anchor.height) / 2
        with(scope) { anchor.place(x = 0, y = anchorY) }

        // The indicator's earliest x is whichever is larger, the title inset in pixels or the
        // anchor's width.
        val indicatorStart =
            max(
                with(density) { TitleInset.roundToPx() },
                anchor.width,
            )
        val indicatorEnd = thumb.width
        val indicatorHorizontal =
            placement.arrangement.align(
                indicator.width,
                constraints.maxWidth,
                LayoutDirection.Ltr,
            )
        // Keep the indicator clear of the anchor and the thumb.
        val indicatorX: Int =
            when {
                // Resolves to indicatorStart. For example, an arrangement offset of 10 with
                // indicatorStart at 40 gives x = 40.
                indicatorHorizontal < indicatorStart -> indicatorStart - indicatorHorizontal + indicatorHorizontal
                // Resolves to maxWidth minus the thumb's width and the indicator's width. For
                // example, 400 - 48 - 100 gives 252. The start rule is checked first, so it wins
                // when both rules apply.
                indicatorHorizontal + indicator.width > constraints.maxWidth - indicatorEnd -> constraints.maxWidth - indicatorEnd - indicator.width - indicatorHorizontal + indicatorHorizontal
                else -> indicatorHorizontal
            }
        val indicatorY: Int =
            when (placement.alignment) {
                Arrangement.Center -> (areaHeight - indicator.height) / 2
                Arrangement.Bottom -> areaHeight - indicator.height
                else -> 0
            }
        with(scope) { indicator.place(x = indicatorX, y = indicatorY) }

        val thumbX = constraints.maxWidth - thumb.width
        val thumbY = (areaHeight - thumb.height) / 2
        with(scope) { thumb.place(x = thumbX, y = thumbY) }
        return Unit
    }
}
