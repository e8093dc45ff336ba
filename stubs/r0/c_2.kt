// Stands in for the state holder of foundation's text context-menu provider (R8 name r0.c_2;
// foundation 1.8+, none in the 1.7.6 in use, so plain): a = the menu body it shows; b = whether it
// has been disposed (c disposes it); content = its dropdown, anchored where the getter says (no text
// field of 1.7.6 opens a menu session with it, so it shows nothing).
package r0

import androidx.compose.runtime.t_2

class c_2(@JvmField val a: l1.e_2) {
    @JvmField var b = false

    fun c() {
        b = true
    }

    @Suppress("UNUSED_PARAMETER")
    fun content(anchor: () -> Any?, composer: t_2, changed: Int) {}
}
