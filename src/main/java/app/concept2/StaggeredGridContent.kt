/*
 * Fills the lazy grid in a fixed order: the refresh header, an empty-state cell only when
 * showEmptyState is set, one entry per element of items, and the footer. The three fixed cells use
 * the string keys refresh_header, empty_state and footer. List entries get their keys and content
 * types from items through CallbackAdapter and ListItemAccessor, and their content from
 * CommentListItemContent with headerContent. gridSpacing becomes the header's padding.
 */
package app.concept2

import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor
import app.comment.list.CommentListItemContent
import app.dispatch4.DispatchLambda

internal class StaggeredGridContent(
    private val showEmptyState: Boolean,
    private val items: List<*>,
    private val isRefreshing: Boolean,
    private val gridSpacing: Float,
    private val headerContent: (Any?) -> Unit,
    private val showFooter: Boolean,
    private val isLoadingMore: Boolean,
    private val title: String,
    private val footerContent: () -> Unit
) : (f0.d_2) -> Unit {
    override fun invoke(lazyListBuilder: f0.d_2) {
        f0.d_2.q(
            lazyListBuilder,
            "refresh_header",
            l1.e_2(RefreshHeaderItem(gridSpacing, isRefreshing), -2874258, true),
            2
        )
        if (showEmptyState) {
            f0.d_2.q(lazyListBuilder, "empty_state", SelroZaScreen.gridLambda, 2)
        }

        val keyFactory = DispatchLambda(24)
        val size = items.size
        val itemKey = CallbackAdapter(keyFactory, 18, items)
        val itemContentType = ListItemAccessor(17, items)
        val itemContent = CommentListItemContent(3, items, headerContent)

        lazyListBuilder.r(
            size,
            itemKey,
            itemContentType,
            null,
            l1.e_2(itemContent, -334987442, true)
        )

        val footerItem = FooterItem(showFooter, isLoadingMore, items, title, footerContent)
        // The footer cell is added even when showFooter is false; the flag is only handed on to
        // FooterItem.
        f0.d_2.q(lazyListBuilder, "footer", l1.e_2(footerItem, -1448187803, true), 2)
    }
}
