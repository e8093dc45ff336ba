// Stands in for androidx.compose.ui.text.TextRange (R8 name b3.q0_2), boxed: a = the packed
// value (start in the high 32 bits, end in the low); b = equals of two packed values, e = end,
// f = start.
package b3

import androidx.compose.ui.text.TextRange

class q0_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun b(first: Long, second: Long): Boolean = first == second

        @JvmStatic
        fun e(packed: Long): Int = range(packed).end

        @JvmStatic
        fun f(packed: Long): Int = range(packed).start

        private fun range(packed: Long) = TextRange((packed shr 32).toInt(), packed.toInt())
    }
}
