// Stands in for androidx.compose.ui.layout.PinnableContainerKt (R8 name o2.h1_2): a =
// LocalPinnableContainer.
package o2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.PinnableContainer

object h1_2 {
    @JvmField val a: ProvidableCompositionLocal<PinnableContainer?> = LocalPinnableContainer
}
