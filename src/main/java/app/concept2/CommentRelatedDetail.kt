package app.concept2

import app.callbacks2.ZeroArgCallback
import app.share3.ShareItemsSource
import app.share3.ToolItem
import com.evbevio.zaoci.R

/**
 * The tool row of a concept's share panel (ConceptViewModel's share action): its owner edits the
 * character page and the concept's info and may deregister it; anyone else reports it and blocks
 * or unblocks it. The callbacks are the page's (SelroZaActionInvoker ids 0 to 5).
 */
class CommentRelatedDetail(
    private val isOwner: Boolean,
    private val isBlocked: Boolean,
    private val onCharacterPage: () -> Unit,
    private val onEditInfo: () -> Unit,
    private val onReport: () -> Unit,
    private val onBlock: () -> Unit,
    private val onUnblock: () -> Unit,
    private val onDeregister: () -> Unit,
) : ShareItemsSource {
    override fun getItems(): ArrayList<ToolItem> = if (isOwner) {
        arrayListOf(
            ToolItem("characterProfile", R.drawable.tool_edit, "角色设定", ZeroArgCallback { onCharacterPage() }),
            ToolItem("edit", R.drawable.tool_edit, "编辑次元", ZeroArgCallback { onEditInfo() }),
            ToolItem("deregister", R.drawable.tool_delete, "注销次元", ZeroArgCallback { onDeregister() }),
        )
    } else {
        arrayListOf(
            ToolItem("characterProfile", R.drawable.tool_edit, "角色设定", ZeroArgCallback { onCharacterPage() }),
            ToolItem("report", R.drawable.tool_report, "举报", ZeroArgCallback { onReport() }),
            if (isBlocked) {
                ToolItem("unblock", R.drawable.tool_cancel_ban, "取消拉黑", ZeroArgCallback { onUnblock() })
            } else {
                ToolItem("block", R.drawable.tool_ban, "拉黑", ZeroArgCallback { onBlock() })
            },
        )
    }
}
