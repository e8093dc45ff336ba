// Stands in for foundation's default text context-menu dropdown provider (R8 name r0.c_2; foundation
// 1.8+, none in the 1.7.6 in use, so plain): built from the menu's content; content = its dropdown,
// anchored where the getter says. No text field of 1.7.6 opens a menu session with it, so it
// shows nothing.
package r0

import androidx.compose.runtime.t_2

class c_2(@JvmField val menuContent: l1.e_2?) {
    @Suppress("UNUSED_PARAMETER")
    fun content(anchor: () -> Any?, composer: t_2, changed: Int) {}
}
