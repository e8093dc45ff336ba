// Stands in for androidx.compose.ui.window.PopupProperties (R8 name r3.z_2), holding the real one:
// (focusable, defaults mask) leaves the rest at their defaults; the five-argument form is
// (focusable, dismissOnBackPress, dismissOnClickOutside, securePolicy, excludeFromSystemGesture).
package r3

import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy

class z_2(@JvmField val real: PopupProperties) {
    constructor(focusable: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(PopupProperties(focusable = focusable))

    constructor(focusable: Boolean, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: SecureFlagPolicy,
                excludeFromSystemGesture: Boolean) :
        this(PopupProperties(focusable, dismissOnBackPress, dismissOnClickOutside, securePolicy, excludeFromSystemGesture))
}
