/*
 * Renders one row of a date column. It reads the label at the given index from items and compares
 * that index with the state's current index. It then emits a single layout node whose modifier
 * takes the padding value and which holds the styled text. It is invoked once per row, with the
 * row index as its second argument; the scope argument is never read.
 */
package app.profile2

import app.ui.h6_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.factory.ComposeHelpers
import b0.z1_2
import kj.g0_2

/** Item of a date column; the entry at the state's current index is drawn larger, bold and in white. */
class DateItemTextLambda(
    @JvmField val state: d0.x_2,
    @JvmField val padding: Float,
    @JvmField val items: ArrayList<*>
) : zj.h_2 {

    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val index = indexArg as Int
        val composer = composerArg as t_2
        var dirty = changedArg as Int
        // When neither bit of 0x30 is set in the flags, they gain 32 if composer.d(index) is true
        // and 16 otherwise; for example, flags 0 with a true result become 32.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // The second argument is false only when the 0x91 bits equal exactly 144. For example,
        // dirty 0x90 gives false, while 0xA0 or 0x91 give true.
        if (composer.S(dirty and 1, (dirty and 0x91) != 144)) {
            // Selection is recomputed from state.e.a() on every run, so moving the current index
            // restyles rows without any change to items.
            val selected = index == state.e.a()
            val modifier = z1_2.f(z1_2.d(r1.m_2.b, 1.0f), this.padding)
            val measurePolicy = b0.p_2.d(r1.c_2.e, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r1.a_2.c(composer, modifier)
            val constructor = q2.g_2.b
            // The block from here to composer.p(true) below builds one node: the k/o0 branch and
            // the five setter calls must stay paired with that closing call.
            composer.e0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.o0()
            }
            u_2.J(composer, measurePolicy, q2.g_2.f)
            u_2.J(composer, localMap, q2.g_2.e)
            u_2.x(composer, compositeKeyHash, q2.g_2.g)
            u_2.F(composer, q2.g_2.h)
            u_2.J(composer, materialized, q2.g_2.d)
            // An index outside items throws IndexOutOfBoundsException, and a non-String element
            // throws ClassCastException.
            val text = this.items[index] as String
            val fontSize: Float
            // Each branch opens its own keyed group, closed by composer.p(false) below. The
            // branches differ only in 18 versus 16, which then goes through ComposeHelpers.dpToEm.
            if (selected) {
                composer.b0(1975321438)
                fontSize = 18f
            } else {
                composer.b0(1975322046)
                fontSize = 16f
            }
            val textSize = ComposeHelpers.dpToEm(fontSize, composer)
            composer.p(false)
            val fontWeight = if (selected) f3.k.e else f3.k.d
            // Selected rows use y1.p_2.e as colour, and other rows use a colour built from the
            // fixed constant. The trailing integers are passed as they stand.
            h6_2.b(text, null, if (selected) y1.p_2.e else y1.w_2.d(4287598479L), textSize, fontWeight, null, 0L, null, m3.k(3), 0L, 0,
                false, 0, 0, null, composer, 0, 0, 261034)
            composer.p(true)
        } else {
            composer.V()
        }
        return g0_2.a
    }
}
