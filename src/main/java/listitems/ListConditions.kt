package listitems

import androidx.compose.foundation.lazy.LazyListState
import refresh.PullRefresh

/**
 * What a list page derives from its list state (R8 group of listitems), by [kind]: 2 is whether the
 * last visible row is among the last three, so the next page should load (FeedComposables).
 */
class DerivedConditions(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> (target as LazyListState).layoutInfo.let { info ->
            val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
            info.totalItemsCount > 0 && last >= info.totalItemsCount - 3
        }
        else -> throw IllegalArgumentException("DerivedConditions kind $kind")
    }
}

/**
 * What a page derives from its pull-to-refresh state (R8 group of listitems), by [kind]: 2 is how far
 * the pull has gone (its distance fraction), which offsets the list's refresh header.
 */
class PullStateConditions(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> (target as PullRefresh.State).value
        else -> throw IllegalArgumentException("PullStateConditions kind $kind")
    }
}
