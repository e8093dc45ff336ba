package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.n1_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.channel.ChannelReader
import app.factory.ComposeHelpers
import app.media.picker.UiHelpers
import app.media.picker.observeLifecycleOwner
import feedconfig.FeedListConfig
import render.ItemRenderer

/**
 * Restart lambdas of an R8 group (R8 name a0_2): each runs its composable again with the same three
 * arguments and the caller's changed flags, bit 1 forced. 15 ComposeHelpers.LazyPagerItems, 17
 * ChannelReader.LoadingFeedList, 18 UiHelpers.ContentSlot, 21 MediaPickerKt's observeLifecycleOwner.
 */
class a0_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        val c = composer as t_2
        val flags = u_2.M(changed or 1)
        when (kind) {
            15 -> ComposeHelpers.LazyPagerItems(first as r1.p_2?, second as n1_2, third as l1.e_2?, c, flags)
            17 -> ChannelReader.LoadingFeedList(first as ItemRenderer, second as FeedListConfig, third as ((Any?, Any?) -> Any?)?, c, flags)
            18 -> UiHelpers.ContentSlot(first as v0.j_2, second as r1.d_2, third as l1.e_2, c, flags)
            else -> observeLifecycleOwner(first as androidx.lifecycle.u_2?, second as y4.b_2, third as zj.d_2<*, *>, c, flags)
        }
        return Unit
    }
}
