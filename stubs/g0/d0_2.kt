// Stands in for androidx.compose.foundation.pager.PagerState (R8 name g0.d0_2), wrapping a real one:
// m() = pageCount, d.a() = currentPage, t(state, page) = requestScrollToPage(page).
package g0

import androidx.compose.foundation.pager.PagerState

class d0_2(@JvmField val real: PagerState) {
    @JvmField
    val d = Position()

    inner class Position {
        fun a(): Int = real.currentPage
    }

    fun m(): Int = real.pageCount

    suspend fun animateScrollToPage(page: Int) = real.animateScrollToPage(page)

    companion object {
        @JvmStatic
        fun t(state: d0_2, page: Int) = state.real.requestScrollToPage(page)
    }
}
