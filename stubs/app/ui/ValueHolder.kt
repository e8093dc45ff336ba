// Stands in for androidx.compose.material3.SheetState (renamed app.ui.ValueHolder), wrapping a real one:
// value is its currentValue.
package app.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class ValueHolder(@JvmField val real: SheetState) {
    val value: Any? get() = real.currentValue
}
