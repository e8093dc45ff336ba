// Stands in for androidx.compose.ui.Modifier.Companion under the renamed name refresh.ProgressState
// (the decompiler named the companion by an unrelated class; Triggered is the empty modifier).
package refresh

import androidx.compose.ui.Modifier
import r1.p_2

object ProgressState {
    @JvmField val Triggered: p_2 = p_2.of(Modifier)
}
