// Stands in for androidx.compose.ui.draw's ClipKt under the renamed name app.draw.DrawModifiers: clip,
// as v1.h_2.c.
package app.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import r1.p_2
import v1.h_2

object DrawModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): p_2 = h_2.c(modifier, shape)
}
