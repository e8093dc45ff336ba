// Stands in for androidx.media3.common.util.Assertions (R8 name gk.a0_2): F = checkState.
package gk

import androidx.media3.common.util.Assertions

object a0_2 {
    @JvmStatic
    fun F(expression: Boolean) = Assertions.checkState(expression)
}
