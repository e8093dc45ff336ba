package app.share2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.banner.ActivityBannerItem
import app.banner.BannerList
import app.banner.BannerPlaceholder
import app.banner.BannerViewModel
import app.banner.SearchEvent
import app.banner.TapBanner
import app.callbacks2.OneArgCallback

/**
 * Lazy-list contents over a view model and four of its states, chosen by [kind]. Kind 3 is the banner
 * screen's column (app.ui.ComposeContentLambda kind 8; its states are the view model's banners, top picks,
 * loading and end-reached flows, as BannerHost collects them) laid out as BannerHost does: the search
 * placeholder, which refreshes, then the banner pager while there are banners.
 */
class DispatchLambda(
    @JvmField val viewModel: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : OneArgCallback {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        val list = scope as LazyListScope
        val bannerViewModel = viewModel as BannerViewModel
        val banners = first as State<List<ActivityBannerItem>>
        list.item { BannerPlaceholder(onClick = { bannerViewModel.onAction(SearchEvent.refresh) }) }
        list.item {
            val items = banners.value
            if (items.isNotEmpty()) BannerList(banners = items, onClick = { index -> bannerViewModel.onAction(TapBanner(index)) })
        }
        return Unit
    }
}
