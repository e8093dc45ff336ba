// Stands in for androidx.media3.common.util.Assertions as R8 merged it (R8 name gk.a0_2):
// F = checkState, x = checkArgument; merged in with them: g = Coil's ImageSource(buffer, context).
package gk

import androidx.media3.common.util.Assertions

object a0_2 {
    @JvmStatic
    fun F(expression: Boolean) = Assertions.checkState(expression)

    @JvmStatic
    fun x(expression: Boolean) = Assertions.checkArgument(expression)

    @JvmStatic
    fun g(buffer: sl.h_2, context: android.content.Context): coil.decode.ImageSource = coil.decode.ImageSource(buffer.real, context)
}
