package share

import app.holder.TaggedHolder
import app.share3.ShareItemsSource

/**
 * Configuration for the share panel.
 *
 * @property shareItems Items to be shared.
 * @property toolItemProvider Provider of the share tools, if any.
 * @property dataProvider Holder of the data being shared.
 * @property title Title of the share panel.
 * @property onShareSuccess Callback invoked after a successful share, if any.
 * @property remix The feed card's remix (二创) entry, if the panel offers one.
 */
data class SharePanelConfiguration(
    val shareItems: List<*>,
    val toolItemProvider: ShareItemsSource?,
    val dataProvider: TaggedHolder,
    val title: String = "分享至",
    val onShareSuccess: ((Any?) -> Unit)?,
    val remix: (() -> Unit)? = null,
)
