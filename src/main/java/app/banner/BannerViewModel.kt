/*
 * Keeps the banner list and a paged list of recommended concepts as read-only state flows, and
 * turns UI actions into loads, resets or navigation. Banners are parsed once, from a remote config
 * JSON entry, when the view model is created. Picks are fetched page by page through the injected
 * tracker inside viewModelScope. page, nextCursor and canLoadMore carry paging between calls:
 * reset clears them and starts again from page 0.
 */
package app.banner

import apimodels.RecommendConceptRequest
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.RemoteConfigInitializer
import app.webview.WebViewUrls
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.compose.core.NavigationHelper.navigateTo
import app.route2.handleDeepLink
import app.compose3.SearchHolder
import app.config.ApiClientHolder
import com.evbevio.sharedapi.ConceptDetail

class BannerViewModel : ViewModel(), KoinComponent {
    private val tracker: ApiClientHolder by inject()
    private val searchService: SearchHolder by inject()
    private val bannerStore: RemoteConfigInitializer by inject()
    /**
     * Set before parsing starts, so a missing, empty or malformed banner list is never read again,
     * and later retry actions skip loadBanners.
     */
    private var hasLoaded: Boolean = false
    private val _banners = MutableStateFlow<List<ActivityBannerItem>>(emptyList())
    val banners: StateFlow<List<ActivityBannerItem>> = _banners.asStateFlow()
    private val _topPicks = MutableStateFlow<List<ConceptDetail>>(emptyList())
    val topPicks: StateFlow<List<ConceptDetail>> = _topPicks.asStateFlow()
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()
    private val _endReached = MutableStateFlow(false)
    val endReached: StateFlow<Boolean> = _endReached.asStateFlow()
    var page: Int = 0
    var nextCursor: String? = null
    var canLoadMore: Boolean = true

    init {
        loadBanners()
    }

    fun onAction(action: BannerAction) {
        if (action == SearchEvent.refresh) {
            searchService.navigate("search/page")
        } else if (action == SearchEvent.retry) {
            // An empty picks list means no page has arrived yet, so retry restarts paging from
            // scratch; existing picks are kept.
            if (_topPicks.value.isEmpty()) {
                this.reset()
            }
            if (!this.hasLoaded) {
                this.loadBanners()
            }
        } else if (action == SearchEvent.clearQuery) {
            this.reset()
        } else if (action == SearchEvent.loadMore) {
            this.loadTopPicks()
        } else if (action == SearchEvent.clear) {
            this.reset()
        } else if (action is TapBanner) {
            // An index outside the banner list, or a banner whose link is absent or blank, is
            // ignored.
            val bannerItem = _banners.value.getOrNull(action.index) ?: return
            val link: String = bannerItem.link?.trim() ?: ""
            if (link.isBlank()) {
                return
            }
            // Links handled inside the app are not opened in the web view
            val handled = runCatching { handleDeepLink(link) }.getOrDefault(false)
            if (handled) {
                return
            }
            val uri = runCatching { Uri.parse(link) }.getOrNull() ?: return
            // The scheme is lowercased, so HTTPS and https match alike. Other schemes, or links
            // without a scheme, open nothing.
            val scheme: String? = uri.scheme?.lowercase(Locale.ROOT)
            if (scheme == "http" || scheme == "https") {
                navigateTo(WebViewUrls.buildWebViewUrl(link))
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    fun loadBanners() {
        if (this.hasLoaded) {
            return
        }
        this.hasLoaded = true
        val database = bannerStore.client
        var raw = ""
        if (database != null) {
            // If the client is null or the read throws, raw stays empty, decoding fails and the
            // method returns with banners still empty. A missing or blank value becomes "[]",
            // which decodes to no items and also returns.
            raw = runCatching {
                val value = database.getDataManager().getData(1, "discover_banner_list")?.value ?: "[]"
                value.takeIf { it.isNotBlank() } ?: "[]"
            }.getOrDefault("")
        }
        // Banners with a blank image address are dropped, and blank titles or links become null.
        // The id joins the link, or the image address when there is no link, with the index after
        // filtering. For example, two banners with link a become a-0 and a-1, so their ids stay
        // distinct.
        val items = runCatching {
            json.decodeFromString(ListSerializer(RemoteBannerItem.serializer()), raw)
                .mapNotNull { item ->
                    val url = item.imageUrl.trim()
                    if (url.isBlank()) {
                        null
                    } else {
                        val title = item.title?.trim()?.takeIf { it.isNotBlank() }
                        val link = item.link?.trim()?.takeIf { it.isNotBlank() }
                        Triple(url, title, link)
                    }
                }
                .mapIndexed { index, (url, title, link) ->
                    ActivityBannerItem("${link ?: url}-$index", url, link, title)
                }
                .takeIf { it.isNotEmpty() }
        }.getOrNull() ?: return
        _banners.value = items
    }

    fun loadTopPicks() {
        // These guards stop overlapping fetches and any request after the last page.
        if (_loading.value) {
            return
        }
        if (!this.canLoadMore) {
            return
        }
        _loading.value = true
        val request = RecommendConceptRequest(page, 10, nextCursor, "TopPicked")
        viewModelScope.launch {
            // A failed request leaves picks and paging unchanged and only clears loading, so a
            // later loadMore asks for the same page again.
            val response = runCatching { tracker.recommendConcept(request) }.getOrNull()
            if (response != null) {
                _topPicks.value = _topPicks.value + response.list
                page++
                nextCursor = response.cursor
                // A null cursor marks the last page, and endReached mirrors that for the UI.
                canLoadMore = response.cursor != null
                _endReached.value = !canLoadMore
            }
            _loading.value = false
        }
    }

    fun reset() {
        // Reset is refused while a fetch is running, so a pending result is never added to a list
        // that was just cleared.
        if (_loading.value) {
            return
        }
        this.page = 0
        this.nextCursor = null
        this.canLoadMore = true
        _topPicks.value = emptyList()
        _endReached.value = false
        this.loadTopPicks()
    }
}
