// Stands in for androidx.compose.ui.window.DialogProperties (R8 name r3.u_2) in the forms R8 left of
// its defaults constructor (a defaults mask, the explicit false arguments dropped or kept): real =
// the real properties. u_2(3) = DialogProperties(usePlatformDefaultWidth = false); u_2(39, a, b, _)
// keeps the back/outside dismissal and secure policy defaults and takes usePlatformDefaultWidth = a,
// decorFitsSystemWindows = b.
package r3

import androidx.compose.ui.window.DialogProperties

class u_2 private constructor(@JvmField val real: DialogProperties) {
    constructor(mask: Int) : this(DialogProperties(usePlatformDefaultWidth = (mask and 4) != 0))

    constructor(mask: Int, usePlatformDefaultWidth: Boolean, decorFitsSystemWindows: Boolean, @Suppress("UNUSED_PARAMETER") unused: Boolean) :
        this(DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth || (mask and 8) != 0, decorFitsSystemWindows = decorFitsSystemWindows || (mask and 16) != 0))
}
