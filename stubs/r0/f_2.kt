// Stands in for a composition local of foundation's text context menu (R8 name r0.f_2; foundation 1.8+,
// none in the 1.7.6 in use), default null: a = the local.
package r0

import androidx.compose.runtime.staticCompositionLocalOf

object f_2 {
    @JvmField
    val a = staticCompositionLocalOf<Any?> { null }
}
