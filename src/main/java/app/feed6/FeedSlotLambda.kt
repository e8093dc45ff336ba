package app.feed6

import androidx.compose.runtime.t_2

/**
 * A lazy item that shows a caller's composable slot (LambdaDispatcher 9's "feed_header"): kind 1
 * calls [slot] with the item's composer, changed flags 0.
 */
class FeedSlotLambda(@JvmField val kind: Int, @JvmField val slot: (Any?, Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        slot(composer as t_2, 0)
        return Unit
    }
}
