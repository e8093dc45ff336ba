// Stands in for foundation's pager fling internals under the renamed name pager.PagerScrollHandler (the snap
// position's tracker: page stride, page bounds, current page and the scroll request it updates); plain.
package pager

class PagerScrollHandler(@JvmField val tracker: Tracker) {
    interface Tracker {
        val position: Position
        val scrollRequest: ScrollRequest
        fun pageStride(): Int
        fun coercePage(page: Int): Int
    }

    interface Position {
        fun currentPage(): Int
    }

    interface ScrollRequest {
        fun update(page: Int)
    }
}
