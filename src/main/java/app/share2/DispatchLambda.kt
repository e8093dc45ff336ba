package app.share2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.banner.ActivityBannerItem
import app.banner.BannerViewModel
import app.banner.FeaturedContent
import app.banner.FeaturedItem
import app.banner.FeaturedListContent
import app.callbacks2.OneArgCallback
import app.ui.vector.SelectedEntryContent
import com.evbevio.sharedapi.ConceptDetail

/**
 * Lazy-list contents over a view model and four of its states, chosen by [kind]. Kind 3 is the discover
 * page's column (app.ui.ComposeContentLambda kind 8, BannerHost; its states are the view model's banners,
 * top picks, loading and end-reached flows): the search placeholder, the banner pager while there are
 * banners, the featured (top-picked) concept cards, then the error row with its retry while no pick has
 * come and none is loading, else the load-more footer until the end is reached.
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
        val topPicks = (second as State<List<ConceptDetail>>).value.map(::featuredItem)
        val loading = third as State<Boolean>
        val endReached = (fourth as State<Boolean>).value
        list.item(content = FeaturedContent(bannerViewModel, 0))
        if (banners.value.isNotEmpty()) list.item(content = FeaturedListContent(bannerViewModel, banners))
        list.items(topPicks, key = { it.id }) { item ->
            SelectedEntryContent(item.id, item.coverUrl.orEmpty(), item.title, item.likeCount, item.videoCount, item.cornerText.orEmpty(), item.cornerTags)
        }
        if (topPicks.isEmpty() && !loading.value && !endReached) list.item(content = FeaturedContent(bannerViewModel, 1))
        else if (!endReached) list.item(content = FeaturedListContent(loading, bannerViewModel))
        return Unit
    }

    /** A top pick as its featured card shows it: cover, name, likes, videos and the corner's texts. */
    private fun featuredItem(concept: ConceptDetail) = FeaturedItem(
        concept.conceptId, concept.avatar, concept.name, concept.counter?.belikeCount ?: 0L,
        (concept.counter?.feedCount ?: 0L).toInt(), concept.corner?.text, concept.corner?.texts.orEmpty(),
    )
}
