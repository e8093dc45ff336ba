// Stands in for foundation's HandleImageCache (R8 name app.media.picker.c_2; internal there, so
// plain): a = the handle's bitmap, b = its canvas, c = the draw scope, shared by every handle. R8
// merged ui-geometry's toStringAsFixed in as j (one decimal, reached as it is).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.picker

import androidx.compose.ui.geometry.toStringAsFixed

object c_2 {
    @JvmField var a: y1.d_2? = null
    @JvmField var b: y1.a_2? = null
    @JvmField var c: a2.c_2? = null

    @JvmStatic
    fun j(value: Float): String = value.toStringAsFixed(1)
}
