package app.profile

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * Writes a value into [state]; [mode] selects how the incoming value is converted.
 */
class IntStateSetter(val state: MutableIntState, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // Modes 0, 1 and 8 and the else branch all store a measured height. The cast throws if
            // the value is not an IntSize.
            0, 1, 8 -> state.intValue = (value as IntSize).height
            // Picker offset to calendar year
            2 -> state.intValue = (value as Int) + 1900
            // Zero-based picker index to one-based value
            3, 4 -> state.intValue = (value as Int) + 1
            5, 6 -> state.intValue = value as Int
            // Reads the height from the layout coordinates rather than from an IntSize.
            7 -> state.intValue = (value as LayoutCoordinates).size.height
            else -> state.intValue = (value as IntSize).height
        }
    }
}
