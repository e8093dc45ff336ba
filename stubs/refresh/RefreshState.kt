// Stands in for androidx.compose.ui.Modifier.Companion under the renamed name refresh.RefreshState
// (the decompiler named the companion by an unrelated class; Triggered is the empty modifier).
package refresh

import androidx.compose.ui.Modifier

object RefreshState {
    @JvmField val Triggered: Modifier = Modifier
}
