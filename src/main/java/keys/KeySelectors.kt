package keys

import app.likelist.LikeListItem
import app.ui4.MessageUi

/**
 * A lazy list's item key (the key lambdas of the message lists and the liked-works grid): the
 * message's or the work's id, called with the item alone or with its index too.
 */
class KeySelectors(@JvmField val kind: Int) : (Any?) -> Any, (Int, Any?) -> Any {
    override fun invoke(item: Any?): Any = if (item is MessageUi) item.id else (item as LikeListItem).id

    override fun invoke(index: Int, item: Any?): Any = invoke(item)
}
