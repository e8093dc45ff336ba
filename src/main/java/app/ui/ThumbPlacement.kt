package app.ui

import androidx.compose.ui.layout.Placeable

/**
 * Places SizeAnimationModifier's measured thumb at the offset animator's value, or at [offset] before
 * the animator exists.
 */
class ThumbPlacement(
    private val placeable: measure.Placeable,
    private val node: SizeAnimationModifier,
    private val offset: Float,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val x = node.widthAnim?.let { (it.value() as Number).toFloat() } ?: offset
        with(scope) { placeable.real.placeRelative(x.toInt(), 0) }
    }
}
