// Stands in for androidx.compose.animation.core.Animatable (R8 name t.c_2), holding the real one:
// d = value.
package t

import androidx.compose.animation.core.Animatable

class c_2(@JvmField val real: Animatable<*, *>) {
    fun d(): Any? = real.value
}
