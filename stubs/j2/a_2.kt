// Stands in for compose-ui's NestedScrollConnection (R8 name j2.a_2) as the code implements it:
// J = onPreScroll(source, available), s0 = onPostScroll(consumed, available, source), y0 = onPreFling(velocity); offsets are
// packed in Longs (x in the high 32 bits, y in the low) and the source is 1 (user input) or 2.
package j2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

interface a_2 : NestedScrollConnection {
    fun J(source: Int, available: Long): Long = 0L

    fun s0(consumed: Long, available: Long, source: Int): Long = 0L

    /** onPreFling; the result is the consumed velocity (an n3.q_2). */
    suspend fun y0(available: n3.q_2): Any? = n3.q_2(0L)

    override suspend fun onPreFling(available: androidx.compose.ui.unit.Velocity): androidx.compose.ui.unit.Velocity {
        val consumed = (y0(n3.q_2((available.x.toRawBits().toLong() shl 32) or (available.y.toRawBits().toLong() and 0xFFFFFFFFL))) as? n3.q_2)?.a ?: 0L
        return androidx.compose.ui.unit.Velocity(n3.q_2.b(consumed), n3.q_2.c(consumed))
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        unpack(J(code(source), pack(available)))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        unpack(s0(pack(consumed), pack(available), code(source)))

    companion object {
        fun pack(offset: Offset): Long =
            (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)

        fun unpack(packed: Long): Offset =
            Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

        fun code(source: NestedScrollSource): Int = if (source == NestedScrollSource.UserInput) 1 else 2
    }
}
