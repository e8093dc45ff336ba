// Stands in for androidx.compose.ui.Modifier.Companion under the renamed name indicator.IndicatorState
// (the decompiler named the companion by an unrelated class; Triggered is the empty modifier).
package indicator

import androidx.compose.ui.Modifier

object IndicatorState {
    @JvmField val Triggered: Modifier = Modifier
}
