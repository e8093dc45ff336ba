package app.profile

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Reads or writes [state]; [mode] selects which layout callback this instance serves.
 */
class FloatStateSetter(val state: MutableFloatState, val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0, 1 -> state.floatValue = (value as IntSize).height.toFloat()
            // Vertical offset taken from the state
            2 -> return IntOffset(0, state.floatValue.toInt())
            // Uses one factor for both axes, so scaling stays uniform. Mode 4 moves 1.5 to 1.0 and
            // 1.0 to 2.0.
            3 -> {
                val scope = value as GraphicsLayerScope
                scope.scaleX = state.floatValue
                scope.scaleY = state.floatValue
            }
            // Double tap toggles between 1x and 2x
            4 -> state.floatValue = if (state.floatValue > 1.0f) 1.0f else 2.0f
            else -> state.floatValue = (value as LayoutCoordinates).size.width.toFloat()
        }
        // Only mode 2 returns a meaningful result; every other mode returns Unit.
        return Unit
    }
}
