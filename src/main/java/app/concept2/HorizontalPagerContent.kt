/*
 * Page content for a horizontal pager. Each call reads the current pageOffset and draws
 * SelroZaScreen.GridPair for the requested page, with the stored index, both form data objects and
 * both f0.w_2 values.
 */
package app.concept2

import androidx.compose.runtime.b3_2
import androidx.compose.runtime.t_2

internal class HorizontalPagerContent(
    private val pageIndex: Int,
    private val pageState: ConceptFormData,
    private val pageOptions: ConceptFormData,
    private val pageScroll: f0.w_2,
    private val pageFling: f0.w_2,
    private val pageOffset: b3_2
) : (g0.v_2, Int, t_2, Int) -> Unit {
    override fun invoke(
        pagerScope: g0.v_2,
        page: Int,
        composer: t_2,
        changed: Int
    ) {
        // Any Number is accepted, so an Int 3 becomes 3.0f; a non-numeric value throws
        // ClassCastException.
        val offset = (pageOffset.getValue() as Number).toFloat()
        // The last argument is changed shifted right by 3 and masked with 14; for changed 48 that
        // is 6 and 14, which gives 6.
        SelroZaScreen.GridPair(
            page,
            pageIndex,
            offset,
            pageState,
            pageOptions,
            pageScroll,
            pageFling,
            composer,
            changed shr 3 and 14
        )
    }
}
