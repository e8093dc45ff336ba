// Stands in for androidx.compose.ui.semantics under the renamed package app.semantics: PropertyReceiver =
// SemanticsPropertyReceiver; which Unit key ConfigKeys.FlagKey renames is unknown, so it is a plain key of its own.
package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

typealias PropertyReceiver = SemanticsPropertyReceiver

object ConfigKeys {
    val FlagKey: SemanticsPropertyKey<Unit> = SemanticsPropertyKey("FlagKey")
}
