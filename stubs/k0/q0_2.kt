// Stands in for androidx.compose.foundation.text.KeyboardActions (R8 name k0.q0_2) as R8 shrank its
// defaults constructor at the one call that names it: the mask 31 leaves onDone, onGo, onNext,
// onPrevious and onSearch at their defaults (the two leading arguments are null), onSend is given.
package k0

import androidx.compose.foundation.text.KeyboardActions

@Suppress("UNUSED_PARAMETER")
fun q0_2(first: Any?, second: Any?, onSend: ((Any?) -> Any?)?, defaults: Int): KeyboardActions =
    KeyboardActions(onSend = { onSend?.invoke(this) })
