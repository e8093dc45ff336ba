/*
 * Holds the feed screen's state and dependencies, and launches its coroutines in viewModelScope.
 * feedState is changed only through coroutines such as FeedDetailCoroutine, while observers read
 * feedFlow. The companion's shareUrl has no tie to an instance.
 */
package app.contributors.screen

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.ApiClientHolder
import app.dramelor.FeedLoadContinuation
import app.context.ContextProvider
import app.feed2.MessageListState
import app.messages.MessageRepository
import app.route2.RouteDispatcher
import app.ui.event.UiEventSender
import app.ui4.MessageUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedViewModel : ViewModel(), ContextProvider {
    var pendingUrl: String? = null
    @JvmField var loading = false
    var refreshing = false

    /**
     * Each dependency is resolved from the Koin context returned by getContext on first access,
     * with a lock so that concurrent first reads resolve it once.
     */
    val apiClient: Lazy<ApiClientHolder> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { context.get<ApiClientHolder>() }
    val preferences: Lazy<MessageRepository> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { context.get<MessageRepository>() }
    val accountStore: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { context.get<UiEventSender>() }
    val settingsStore: Lazy<Any> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { context.get<Any>() }
    val feedState: MutableStateFlow<MessageListState> = MutableStateFlow(MessageListState())
    /**
     * Read-only view, so holders of feedFlow cannot replace the state.
     */
    val feedFlow = feedState.asStateFlow()
    var page = 1
    var hasMore = true

    override fun getContext() = MessageUi.getKoin()

    fun setLoading(isLoading: Boolean) {
        viewModelScope.launch(block = FeedLoadContinuation(this, isLoading, null, 2))
    }

    fun loadFeedDetail(feedId: String?) {
        // Case index 1 selects the mark-as-read branch of FeedDetailCoroutine.
        viewModelScope.launch { FeedDetailCoroutine(this@FeedViewModel, feedId, 1).invoke(this) }
    }

    companion object {
        // Adds the message's title and text as query parameters when the link lacks them, then opens it
        fun shareUrl(message: MessageUi, url: String) {
            if (url.length == 0) return
            // An unparseable link is dropped without opening anything.
            val uri = try {
                Uri.parse(url)
            } catch (e: Exception) {
                return
            }
            val builder = uri.buildUpon()
            val queryParameter = uri.getQueryParameter("title")
            // The original string is kept unless a parameter is appended. For example, with url
            // ending in "?title=a" and message text "hi", the title is skipped, text=hi is added
            // and changed stays 1, so the rebuilt link is opened. When neither is appended,
            // changed becomes titleAdded, which is 0.
            var changed = 1
            val titleAdded: Int
            if (queryParameter != null || message.title.length <= 0) {
                titleAdded = 0
            } else {
                builder.appendQueryParameter("title", message.title)
                titleAdded = 1
            }
            if (uri.getQueryParameter("text") != null || message.text.length <= 0) {
                changed = titleAdded
            } else {
                builder.appendQueryParameter("text", message.text)
            }
            var link = url
            if (changed != 0) {
                link = builder.build().toString()
            }
            RouteDispatcher.handleDeepLink(link)
        }
    }
}
