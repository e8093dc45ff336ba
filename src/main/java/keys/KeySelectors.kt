package keys

import app.likelist.LikeListItem
import app.ui4.MessageUi

/**
 * A lazy list's item key (the key lambdas of the message lists and the liked-works grid): the
 * message's or the work's id, called with its index and the item (CallbackAdapter 6 and 13). Only the
 * two-argument form: Kotlin's cast to a function type reads a class's first arity.
 */
class KeySelectors(@JvmField val kind: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = if (item is MessageUi) item.id else (item as LikeListItem).id
}
