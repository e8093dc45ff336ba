package app.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import app.animation.OffsetAnimator
import kotlin.math.roundToInt

/**
 * Placement block of the page feed's window (PageFeedLayoutLambda kind 4): each measured page sits
 * a viewport height per page away from the current one, moved by the drag offset, or by the
 * animator while a settle runs (pageState true).
 */
class PageSlotPlacer(
    private val pages: List<Pair<Int, Placeable>>,
    private val animator: OffsetAnimator,
    private val current: Int,
    private val height: Int,
    private val pageState: MutableState<*>,
    private val offsetState: MutableState<*>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) {
        val offset = if (pageState.value == true) animator.value else offsetState.value as Float
        with(placement) {
            for ((page, placeable) in pages) {
                placeable.place(0, (page - current) * height + offset.roundToInt())
            }
        }
    }
}
