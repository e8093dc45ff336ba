// Stands in for foundation's LazyStaggeredGridState as R8 named it (app.lazylist.w_2): Java code names it as a type,
// so the real state is handed over wrapped and read back as real.
package app.lazylist

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class w_2(@JvmField val real: LazyStaggeredGridState)
