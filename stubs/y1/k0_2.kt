// Stands in for androidx.compose.ui.graphics.Shape (R8 name y1.k0_2): Java code names it as a type, so a
// real shape is handed over wrapped (of), and the wrapper hands createOutline on to it.
package y1

import androidx.compose.ui.graphics.Shape

interface k0_2 : Shape {
    private class Of(val real: Shape) : k0_2, Shape by real

    companion object {
        @JvmStatic
        fun of(shape: Shape): k0_2 = shape as? k0_2 ?: Of(shape)
    }
}
