// Stands in for androidx.compose.foundation.layout.SizeKt (R8 name b0.z1_2): c = fillMaxSize().
package b0

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import r1.p_2

object z1_2 {
    @JvmField val c: p_2 = p_2.of(Modifier.fillMaxSize())
}
