/*
 * Keeps every argument of one FeedListContent call so that call can be repeated later; the
 * composer comes in as the first argument and the second is ignored.
 */
package feedstate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.channel.ChannelReader
import app.comment3.FeedViewModel
import app.feed6.FeedUiState
import feedconfig.FeedListConfig
import feedconfig.ItemDecorator
import feedlist.ListDividers
import helpers.ItemLambda
import render.ItemRenderer
import ui.UiModifier

/**
 * The restart lambda of ChannelReader.FeedListContent: runs it again with the same arguments and the
 * caller's changed flags, bit 1 forced.
 */
class FeedListRestarter(
    @JvmField val modifier: UiModifier,
    @JvmField val state: FeedUiState,
    @JvmField val itemRenderer: ItemRenderer,
    @JvmField val config: FeedListConfig,
    @JvmField val decorator: ItemDecorator,
    @JvmField val helper: ItemLambda,
    @JvmField val dividers: ListDividers,
    @JvmField val viewModel: FeedViewModel,
    @JvmField val onItemClick: ((Any?, Any?) -> Any?)?,
    @JvmField val listState: LazyListState,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The state is the FeedUiState captured at creation, not read again. changed or 1 sets the
        // low bit, so 6 becomes 7 and 7 stays 7.
        ChannelReader.FeedListContent(
            modifier, state, itemRenderer, config, decorator, helper, dividers, viewModel, onItemClick, listState,
            composer as t_2, u_2.M(changed or 1)
        )
        // Unit is returned whatever the call did.
        return Unit
    }
}
