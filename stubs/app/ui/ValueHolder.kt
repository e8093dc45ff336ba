// Stands in for androidx.compose.material3.SheetState (renamed app.ui.ValueHolder), wrapping a real one:
// value is its currentValue.
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ValueHolder(@JvmField val real: SheetState) {
    val value: Any? get() = real.currentValue

    /** Its anchored-drag state as TaskDispatcher 0 reads it (confirmValueChange is internal to material3). */
    val anchoredState: Anchors get() = Anchors

    /** SheetState's default confirmValueChange, which accepts every value. */
    object Anchors {
        @JvmField val confirmValueChange: (Any?) -> Any? = { true }
    }
}
