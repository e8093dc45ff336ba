/*
 * Places a text field's measured parts inside the placement scope handed to invoke, using sizes
 * and padding that were fixed at construction. The label area takes the bottom labelHeight pixels,
 * and every other part is positioned within the remaining innerTextFieldHeight. The placeable held
 * in measureScopeRef is moved between two placements by alignmentBias: horizontally between the
 * expanded and minimized alignments, and vertically between a padded or centred offset and half
 * its own height above the top. Prefix, placeholder, supporting text and suffix get their y from
 * TextFieldState.verticalPosition. Leading and trailing icons are centred at the start and end
 * edges.
 */
package app.ui

import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import app.ui.content2.AnimationSpec
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class TextFieldLayout(
    val state: TextFieldState,
    val height: Int,
    val width: Int,
    val leadingPlaceable: Placeable?,
    val trailingPlaceable: Placeable?,
    val prefixPlaceable: Placeable?,
    val suffixPlaceable: Placeable?,
    val placeholderPlaceable: Placeable,
    val measureScopeRef: Ref.ObjectRef<Placeable?>,
    val supportingTextPlaceable: Placeable?,
    val textPlaceable: Placeable,
    val labelPlaceable: Placeable?,
    val density: MeasureScope,
    val alignmentBias: Float,
) : (Any?) -> Any? {
    /**
     * Draws nothing and measures nothing; it only places children, so it must be called from a
     * layout's placement phase.
     */
    override fun invoke(arg: Any?): Any? {
        val placementScope = arg as Placeable.PlacementScope

        val textHeight = measureScopeRef.element
        val scale = density.density
        val layoutDirection = density.layoutDirection
        // The state's horizontal icon padding is converted to pixels with the density of the
        // measure scope.
        val textToLabelBaseline = with(density) { state.horizontalIconPadding.toPx() }

        val labelTopPositionY = state.labelPosition
        val paddingValues = state.paddingValues

        with(placementScope) { textPlaceable.place(0, 0) }

        val labelHeight = labelPlaceable?.height ?: 0
        // Example: height 120 with a label 20 tall leaves 100 px in which the icons and text parts
        // are placed.
        val innerTextFieldHeight = height - labelHeight
        // The top padding is converted from dp to pixels and rounded, e.g. 8 dp at density 2.5
        // gives 20.
        val topPaddingPx = (paddingValues.calculateTopPadding().value * scale).roundToInt()

        leadingPlaceable?.let { placeable ->
            with(placementScope) {
                // The icon is centred vertically; an inner height of 101 and an icon 24 tall give
                // 38.5, which rounds to 39.
                placeable.placeRelative(0, Math.round((1 + 0.0f) * ((innerTextFieldHeight - placeable.height) / 2.0f)))
            }
        }

        val widthPx = width
        if (textHeight != null) {
            // Single-line fields centre the placeable vertically, while multi-line fields pin it
            // at the top padding.
            val topPaddingCenter = if (state.singleLine) {
                Math.round((1 + 0.0f) * ((innerTextFieldHeight - textHeight.height) / 2.0f))
            } else {
                topPaddingPx
            }

            // alignmentBias moves the label from its expanded (0) to its minimized (1) placement
            val centeredVertically = lerp(topPaddingCenter, -(textHeight.height / 2), alignmentBias)

            val startPadding = paddingValues.calculateStartPadding(layoutDirection).value * scale
            val endPadding = paddingValues.calculateEndPadding(layoutDirection).value * scale

            // The icon width replaces the start padding, minus the icon padding and floored at
            // zero; a 48 px icon, 16 px of padding and 12 px of icon padding give 48 + 4 = 52.
            val textStart = if (leadingPlaceable == null) startPadding else (leadingPlaceable.width + (startPadding - textToLabelBaseline).coerceAtLeast(0f))
            val textEnd = if (trailingPlaceable == null) endPadding else (trailingPlaceable.width + (endPadding - textToLabelBaseline).coerceAtLeast(0f))

            // In right-to-left layouts the roles of the start and end offsets are swapped here,
            // because align already returns positions that take the direction into account.
            val totalTextStart = if (layoutDirection == LayoutDirection.Ltr) startPadding else endPadding
            val totalTextEnd = if (layoutDirection == LayoutDirection.Ltr) textStart else textEnd
            val defaultOffset = AnimationSpec.defaultOffset

            // The expanded x aligns within the width left after both icon-adjusted insets, while
            // the minimized x below aligns within the width left after the plain padding alone.
            val topSpaceHeight = labelTopPositionY.expandedAlignment.align(textHeight.width, widthPx - (textStart + textEnd).roundToInt(), layoutDirection) + totalTextEnd
            val bottomSpaceHeight = AnimationSpec.minimizedAlignment(labelTopPositionY).align(textHeight.width, widthPx - (startPadding + endPadding).roundToInt(), layoutDirection) + totalTextStart

            with(placementScope) {
                // place, unlike placeRelative, is not mirrored for right-to-left layouts, which is
                // why the x value above was already resolved for the direction.
                textHeight.place(
                    lerp(topSpaceHeight, bottomSpaceHeight, alignmentBias).roundToInt(),
                    centeredVertically,
                    0.0f,
                )
            }
        }

        prefixPlaceable?.let { placeable ->
            with(placementScope) {
                // The prefix starts right after the leading icon, or at x = 0 when there is no
                // leading icon.
                placeable.placeRelative(leadingPlaceable?.width ?: 0, TextFieldState.verticalPosition(0, state, innerTextFieldHeight, topPaddingPx, textHeight, placeable))
            }
        }

        val leadingWidth = leadingPlaceable?.width ?: 0
        val prefixWidth = prefixPlaceable?.width ?: 0
        // The placeholder and supporting text begin where the prefix ends, so they start at the
        // leading icon width plus the prefix width.
        val textStartX = leadingWidth + prefixWidth

        with(placementScope) {
            placeholderPlaceable.placeRelative(textStartX, TextFieldState.verticalPosition(0, state, innerTextFieldHeight, topPaddingPx, textHeight, placeholderPlaceable))
        }

        supportingTextPlaceable?.let { placeable ->
            with(placementScope) {
                placeable.placeRelative(textStartX, TextFieldState.verticalPosition(0, state, innerTextFieldHeight, topPaddingPx, textHeight, placeable))
            }
        }

        suffixPlaceable?.let { placeable ->
            with(placementScope) {
                // The suffix ends where the trailing icon begins; a width of 300 with a trailing
                // icon 48 wide and a suffix 30 wide puts the suffix at x = 222.
                placeable.placeRelative(
                    widthPx - (trailingPlaceable?.width ?: 0) - placeable.width,
                    TextFieldState.verticalPosition(0, state, innerTextFieldHeight, topPaddingPx, textHeight, placeable),
                )
            }
        }

        trailingPlaceable?.let { placeable ->
            with(placementScope) {
                // The trailing icon is flush with the end edge and centred in the same way as the
                // leading icon.
                placeable.placeRelative(widthPx - placeable.width, Math.round((1 + 0.0f) * ((innerTextFieldHeight - placeable.height) / 2.0f)))
            }
        }

        // The label sits directly below the inner area, starting at y = innerTextFieldHeight,
        // which is the height that was subtracted from the total above.
        labelPlaceable?.let { placeable ->
            with(placementScope) { placeable.placeRelative(0, innerTextFieldHeight) }
        }
        return Unit
    }
}
