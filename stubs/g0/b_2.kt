// Stands in for androidx.compose.foundation.pager.PagerState (R8 name g0.b_2).
package g0

typealias b_2 = androidx.compose.foundation.pager.PagerState
