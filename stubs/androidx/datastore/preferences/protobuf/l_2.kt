// Stands in for foundation's text selection SelectableInfo (R8 name
// androidx.datastore.preferences.protobuf.l_2; internal in foundation, so plain): a = the
// selectable's id, b/c = the raw start/end handle offsets, d = the previous handle offset (-1 for
// none), e = the text layout (app.dispatch2.n0_2); b(offset) = the anchor at an offset.
package androidx.datastore.preferences.protobuf

import app.dispatch2.n0_2
import v0.p_2

class l_2(@JvmField val a: Long, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Any?) {
    fun b(offset: Int): p_2 = p_2((e as n0_2).a(offset), offset, a)
}
