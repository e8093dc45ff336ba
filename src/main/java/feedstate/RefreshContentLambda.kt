/*
 * Draws the feed list inside the refresh box and reads the state's current value at each call, not
 * a copy taken when the lambda was made; the scope argument is not used.
 */
package feedstate

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.t_2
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
 * The pull-to-refresh box's content in ChannelReader.FeedScreen: the feed list over the latest
 * state, unless the box reports nothing changed and the composer may skip.
 */
class RefreshContentLambda(
    @JvmField val modifier: UiModifier,
    @JvmField val itemRenderer: ItemRenderer,
    @JvmField val config: FeedListConfig,
    @JvmField val decorator: ItemDecorator,
    @JvmField val helper: ItemLambda,
    @JvmField val dividers: ListDividers,
    @JvmField val viewModel: FeedViewModel,
    @JvmField val onItemClick: ((Any?, Any?) -> Any?)?,
    @JvmField val listState: LazyListState,
    @JvmField val uiState: State<*>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as t_2
        // The first argument is bit 1 of changed. The second is false only when bit 16 is set and
        // bit 1 is clear: 16 gives 0 and false, 17 gives 1 and true, and 0 gives 0 and true.
        if (c.S((changed as Int) and 1, (changed and 17) != 16)) {
            // uiState must hold a FeedUiState, or the cast throws.
            ChannelReader.FeedListContent(
                modifier, uiState.value as FeedUiState, itemRenderer, config, decorator, helper, dividers, viewModel, onItemClick, listState, c, 0
            )
        } else {
            c.V()
        }
        return Unit
    }
}
