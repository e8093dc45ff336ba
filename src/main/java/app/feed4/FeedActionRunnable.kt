/*
 * Performs one feed action when invoked: actionType 0 starts a remix of the view model's item, and
 * every other value opens the share panel. Each branch takes its service from FeedItemViewModel,
 * and it shows a short Toast and stops when the action can't go ahead. The panel gets four share
 * items, fixed options whose callbacks are all empty, a URL provider built from the feed id, and a
 * handler that posts the item as a video card.
 */
package app.feed4

import android.content.Context
import android.widget.Toast
import api.ShareApi
import app.holder.TaggedHolder
import app.share.ShareType
import app.share3.ShareItem
import panel.SharePanelOptions
import share.SharePanelConfiguration
import shareitems.firstShareItem
import shareitems.fourthShareItem
import shareitems.secondShareItem
import shareitems.thirdShareItem

class FeedActionRunnable(
    val viewModel: FeedItemViewModel,
    val context: Context,
    val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (this.actionType) {
            0 -> {
                val item = this.viewModel.item
                val remixFlag = item.remixFlag
                // remixFlag is nullable, so only an explicit true proceeds, while null or false
                // shows the Toast.
                if (remixFlag != true) {
                    Toast.makeText(this.context, "该视频不支持二创哟", 0).show()
                    return
                }
                val remixService = this.viewModel.remixService
                remixService.startRemix(
                    pageId = item.feedId
                )
            }
            else -> {
                val shareService = this.viewModel.shareService
                // shareService comes from injectOrNull and is null when no ShareController is
                // registered.
                if (shareService == null) {
                    Toast.makeText(this.context, "分享服务未初始化", 0).show()
                    return
                }
                shareService.showPanel(
                    config = SharePanelConfiguration(
                        items = listOf<ShareItem>(firstShareItem(), secondShareItem(), thirdShareItem(), fourthShareItem()),
                        options = SharePanelOptions(
                            false,
                            false,
                            null,
                            false,
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {},
                            {}
                        ),
                        shareUrlProvider = TaggedHolder(
                            target = ShareApi(
                                type = ShareType.FEED,
                                annotations = this.viewModel.item.feedId
                            )
                        ),
                        actionHandler = { this.viewModel.postVideoCard() }
                    )
                )
                return
            }
        }
    }
}
