// Stands in for lazy initializers of foundation's selection adjustment that R8 merged into one
// class (R8 name g0.e0_2; private in foundation, so written out): kind 2 = the line of an offset in
// the selectable's layout.
package g0

import androidx.datastore.preferences.protobuf.l_2
import app.dispatch2.n0_2

class e0_2(@JvmField val info: l_2, @JvmField val offset: Int, @JvmField val kind: Int) : () -> Int {
    override fun invoke(): Int = (info.e as n0_2).b.d(offset)
}
