// Stands in for foundation's text selection SingleSelectionLayout (R8 name k2.i_2; internal in
// foundation, so plain): b = whether the start handle moves, d = the one selectable's info; d() =
// the cross status of its raw handle offsets.
package k2

import androidx.datastore.preferences.protobuf.l_2
import v0.g_2

class i_2(@JvmField val b: Boolean, @JvmField val d: l_2) {
    fun d(): g_2 = when {
        d.b < d.c -> g_2.NOT_CROSSED
        d.b > d.c -> g_2.CROSSED
        else -> g_2.COLLAPSED
    }
}
