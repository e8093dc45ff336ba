// Stands in for foundation's SelectionHandlesKt sizes (R8 name v0.b0_2; internal there, reached as
// they are): a = HandleWidth, b = HandleHeight, in dp.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v0

import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleWidth

object b0_2 {
    @JvmField val a: Float = HandleWidth.value
    @JvmField val b: Float = HandleHeight.value
}
