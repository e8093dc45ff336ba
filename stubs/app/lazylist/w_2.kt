// Stands in for foundation's LazyStaggeredGridState as R8 named it (app.lazylist.w_2): Java code names it as a type,
// so the real state is handed over wrapped and read back as real.
package app.lazylist

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

class w_2(@JvmField val real: LazyStaggeredGridState) {
    /** The scroll position (R8's c): f() the first visible item's index, g() its scroll offset. */
    @JvmField
    val c = ScrollPosition(real)

    /** The layout info (R8's g()): its m lists the visible items. */
    fun g() = LayoutInfo(real.layoutInfo.visibleItemsInfo.map(::q_2))

    class ScrollPosition(private val real: LazyStaggeredGridState) {
        fun f(): Int = real.firstVisibleItemIndex
        fun g(): Int = real.firstVisibleItemScrollOffset
    }

    class LayoutInfo(@JvmField val m: List<q_2>)
}

/** A visible item of the staggered grid (R8's q_2): a is its index. */
class q_2(@JvmField val real: LazyStaggeredGridItemInfo) {
    @JvmField
    val a: Int? = real.index
}
