// Stands in for androidx.media3.common.util.Assertions as R8 merged it (R8 name gk.a0_2):
// F = checkState, x = checkArgument.
package gk

import androidx.media3.common.util.Assertions

object a0_2 {
    @JvmStatic
    fun F(expression: Boolean) = Assertions.checkState(expression)

    @JvmStatic
    fun x(expression: Boolean) = Assertions.checkArgument(expression)
}
