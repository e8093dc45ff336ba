package app.share

import app.callbacks2.ZeroArgCallback
import app.holder.TaggedHolder
import app.share3.ShareItemsSource
import app.share3.ToolItem
import com.evbevio.zaoci.R
import share.SharePanelConfiguration
import shareitems.shareItems

/**
 * The tool row of a user's share panel: block (or unblock, once [blocked]) and report. The panel
 * closes itself after a tool's action; [onDismiss] is for the caller to hear of that.
 */
class ShareMoreActions : ShareItemsSource {
    var blocked: Boolean = false
    var onBlockClick: () -> Unit = {}
    var onReportClick: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    override fun getItems(): ArrayList<ToolItem> = arrayListOf(
        if (blocked) {
            ToolItem("unblock", R.drawable.tool_cancel_ban, "取消拉黑", ZeroArgCallback { onBlockClick(); onDismiss() })
        } else {
            ToolItem("block", R.drawable.tool_ban, "拉黑", ZeroArgCallback { onBlockClick(); onDismiss() })
        },
        ToolItem("report", R.drawable.tool_report, "举报", ZeroArgCallback { onReportClick(); onDismiss() }),
    )
}

/** The share panel for [content] with the share targets; a null [moreActions] shows it without a tool row. */
fun createShareRequest(moreActions: ShareItemsSource?, content: TaggedHolder): SharePanelConfiguration =
    SharePanelConfiguration(shareItems(), moreActions, content, onShareSuccess = null)
