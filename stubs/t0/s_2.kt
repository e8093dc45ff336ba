// Stands in for foundation's LegacyTextInputMethodRequest (R8 name t0.s_2; internal to the library,
// which builds its own, so this is plain): a = the view an input connection is made for.
package t0

import android.view.View

class s_2(@JvmField val a: View) {
    /** With the modifier node adapter and input method manager the session gives it. */
    constructor(view: View, @Suppress("UNUSED_PARAMETER") node: Any?, @Suppress("UNUSED_PARAMETER") manager: Any?) : this(view)
}
