// Stands in for androidx.compose.foundation.pager.PagerState (R8 name g0.b_2); Java code names it,
// so it is a class over the real one.
package g0

import androidx.compose.foundation.pager.PagerState

abstract class b_2(currentPage: Int, currentPageOffsetFraction: Float) : PagerState(currentPage, currentPageOffsetFraction)
