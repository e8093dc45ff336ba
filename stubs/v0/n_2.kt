// Stands in for a composition local of foundation's text selection (R8 name v0.n_2; foundation
// 1.9, none in the 1.7.6 in use, so plain): a, which the selection menu reads and does not use.
package v0

import androidx.compose.runtime.staticCompositionLocalOf

object n_2 {
    @JvmField val a = staticCompositionLocalOf<Any?> { null }
}
