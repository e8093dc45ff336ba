package footer

import androidx.compose.runtime.Composer
import composables.ComposableCache

/** The concept pager's page body (ContentLambda kind 3): page i draws [pageItem] for i. */
class FooterContentLambda(@JvmField val pageItem: ComposableCache) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(page: Any?, composer: Any?, changed: Any?): Any? = pageItem.invoke(page, composer as Composer, changed as Int)
}
