package helpers

import androidx.compose.foundation.lazy.LazyListScope
import app.callbacks2.OneArgCallback
import render.ItemRenderer

/**
 * The content of ChannelReader.LoadingFeedList's column (kind 3): placeholder rows drawn by
 * [itemRenderer] while the first page loads.
 */
class CallbackLambda(
    @JvmField val onItemClick: ((Any?, Any?) -> Any?)?,
    @JvmField val kind: Int,
    @JvmField val itemRenderer: ItemRenderer,
) : OneArgCallback {
    override fun invoke(arg1: Any?): Any? {
        (arg1 as LazyListScope).items(PLACEHOLDER_ROWS) { itemRenderer.Placeholder() }
        return Unit
    }

    companion object {
        const val PLACEHOLDER_ROWS = 5
    }
}
