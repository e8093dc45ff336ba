// Stands in for foundation-layout's Arrangement under the renamed name layout.Arrangements, as b0.i_2: top.
package layout

import b0.i_2

object Arrangements {
    @JvmField val top: i_2 = i_2.c
}
