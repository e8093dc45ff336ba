// Stands in for androidx.compose.ui.graphics.Color (R8 name y1.p_2); the code passes colours as
// their raw Long value: b = Color.Black, d = Color.Gray, e = Color.White, h = Color.Transparent,
// i = Color.Unspecified; b(alpha, color) = color.copy(alpha); p_2(value) boxes a raw value as a Color.
package y1

import androidx.compose.ui.graphics.Color

class p_2 private constructor() {
    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val d: Long = Color.Gray.value.toLong()
        @JvmField val e: Long = Color.White.value.toLong()
        @JvmField val h: Long = Color.Transparent.value.toLong()
        @JvmField val i: Long = Color.Unspecified.value.toLong()

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        operator fun invoke(value: Long): Color = Color(value.toULong())
    }
}
