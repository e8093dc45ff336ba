// Stands in for the foundation CompositionLocal of bounds that v.r1_2 reads (R8 name v.j1_2; internal
// there, so plain): a = the local, none when nothing provides it.
package v

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object j1_2 {
    @JvmField
    val a: ProvidableCompositionLocal<i_2?> = staticCompositionLocalOf { null }
}
