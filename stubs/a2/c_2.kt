// Stands in for androidx.compose.ui.graphics.drawscope.CanvasDrawScope (R8 name a2.c_2), holding the
// real one; a = its draw parameters as the code sets them (a2.a_2), d() = their size (packed).
package a2

import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

class c_2 {
    @JvmField val real = CanvasDrawScope()
    @JvmField val a = a_2(null, null, null, 0L)

    fun d(): Long = a.d
}
