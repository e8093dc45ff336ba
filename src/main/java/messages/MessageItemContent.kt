package messages

import androidx.compose.runtime.t_2
import app.feed2.MessageListState
import app.message.MessageRow
import app.ui4.MessageUi
import composebridge.composeIn

/** A row of the system message list (FeedListBuilder): the item at the index, tapped through [onItemClick]. */
class MessageItemContent(
    @JvmField val items: List<MessageUi>,
    @JvmField val state: MessageListState,
    @JvmField val onItemClick: (Any?) -> Unit,
    @JvmField val viewModel: Any?,
) : (d0.b_2, Int, t_2, Int) -> Unit {
    override fun invoke(scope: d0.b_2, index: Int, composer: t_2, changed: Int) {
        val item = items[index]
        composeIn(composer, changed) { MessageRow(item) { onItemClick(item) } }
    }
}
