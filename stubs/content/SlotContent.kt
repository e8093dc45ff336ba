// Stands in for a composable content lambda in its compiled form, (composer, changed), under the
// renamed name content.SlotContent.
package content

import androidx.compose.runtime.t_2

typealias SlotContent = (t_2, Int) -> Any?
