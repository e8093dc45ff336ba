/*
 * Footer cell content for the grid. When composer.S, given bit 0 of changed and whether changed
 * masked with 17 differs from 16, returns true, it draws SelroZaScreen.LoadingFooter with the item
 * count, title, action and both flags. Otherwise it calls composer.V().
 */
package app.concept2

import androidx.compose.runtime.t_2

internal class FooterItem(
    private val loadingMore: Boolean,
    private val hasMore: Boolean,
    private val items: List<*>,
    private val footerTitle: String,
    private val footerAction: () -> Unit
) : (f0.f_2, t_2, Int) -> Unit {
    override fun invoke(
        gridItemScope: f0.f_2,
        composer: t_2,
        changed: Int
    ) {
        if (composer.S(
                changed and 1,
                (changed and 17) != 16
            )
        )
            SelroZaScreen.LoadingFooter(
                items.size,
                0,
                composer,
                footerTitle,
                null,
                footerAction,
                loadingMore,
                hasMore
            )
        else
            composer.V()
    }
}
