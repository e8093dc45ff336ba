/*
 * Draws the pull-to-refresh header of a message list from state.isRefreshing and offset. Modes 0
 * and 1, and any other value, make the identical PullRefreshHeader call, and each mode takes
 * composer.V() instead when the composer.S test is false.
 */
package app.dramelor

import androidx.compose.runtime.t_2

import app.feed2.MessageListState

import refresh.RefreshIndicators

// Pull-to-refresh header item of the message lists.
class FeedItemContent(
    val state: MessageListState,
    val offset: Float,
    val mode: Int
) : (d0.b_2, t_2, Int) -> Unit {

    override fun invoke(scope: d0.b_2, composer: t_2, changed: Int) {
        when (mode) {
            // (changed and 0x11) equals 16 only when bit 4 is set and bit 0 is clear, for example
            // changed = 16. changed = 0 gives 0, which makes the second argument true.
            0 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                RefreshIndicators.PullRefreshHeader(state.isRefreshing, offset, null, 0.0f, false, 0.0f, 0.0f, 0L, composer, 0)
            } else {
                composer.V()
            }
            1 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                RefreshIndicators.PullRefreshHeader(state.isRefreshing, offset, null, 0.0f, false, 0.0f, 0.0f, 0L, composer, 0)
            } else {
                composer.V()
            }
            else -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                RefreshIndicators.PullRefreshHeader(state.isRefreshing, offset, null, 0.0f, false, 0.0f, 0.0f, 0L, composer, 0)
            } else {
                composer.V()
            }
        }
    }
}
