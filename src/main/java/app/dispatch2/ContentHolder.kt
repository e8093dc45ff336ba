package app.dispatch2

import app.callbacks2.ZeroArgCallback

/**
 * Holds the publish row's state: publishing (a state read during composition, TRUE while a
 * publish runs) and the callback set by TaskDispatcher 7.
 */
class ContentHolder(@JvmField val publishing: Any?) {
    @JvmField
    var callback: ZeroArgCallback? = null
}
