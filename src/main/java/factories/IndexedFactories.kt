package factories

import app.dramelor.LikeFollowViewModel
import app.ui4.MessageUi

/**
 * Merged one-argument factories (R8 group of factories), by [kind]: 9 makes the like/follow page's
 * view model (its initializer for the back-stack entry's factory, FeedComposables.FeedRoute), 17 is
 * the key of a message row (its id; FeedListBuilder).
 */
class IndexedFactories(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        9 -> LikeFollowViewModel()
        17 -> (arg as MessageUi).id
        else -> throw IllegalArgumentException("IndexedFactories kind $kind")
    }
}
