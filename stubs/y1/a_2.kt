// Stands in for androidx.compose.ui.graphics.AndroidCanvas (R8 name y1.a_2; internal there), handing
// every call on to the real canvas over an image bitmap: g = save, q = restore.
package y1

import androidx.compose.ui.graphics.Canvas

class a_2(real: Canvas) : Canvas by real {
    fun g() = save()

    fun q() = restore()
}
