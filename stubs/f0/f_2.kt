// Stands in for foundation's LazyStaggeredGridItemScope as R8 named it (f0.f_2): holds the real item scope (a sealed
// interface), as f0.d_2 hands it to item contents.
package f0

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope

class f_2(@JvmField val real: LazyStaggeredGridItemScope)
