/*
 * Grid header cell that draws the pull-to-refresh indicator. Only the refreshing flag and
 * headerPadding vary; every other indicator argument is fixed at zero, false or null. As in
 * FooterItem, the result of composer.S decides between drawing the indicator and calling
 * composer.V().
 */
package app.concept2

import androidx.compose.runtime.t_2
import app.comment.CommentUtils

internal class RefreshHeaderItem(
    val headerPadding: Float,
    val refreshing: Boolean
) : (f0.f_2, t_2, Int) -> Unit {
    override fun invoke(
        items: f0.f_2,
        composer: t_2,
        changed: Int
    ) {
        if (composer.S(
                changed and 1,
                (changed and 17) != 16
            )
        )
            CommentUtils.PullRefreshIndicator(
                refreshing = refreshing,
                headerPadding = headerPadding,
                modifier = null,
                circlePadding = 0f,
                showArrow = false,
                circleSize = 0f,
                arrowSize = 0f,
                backgroundColor = 0L,
                composer = composer,
                changed = 0
            )
        else
            composer.V()
    }
}
