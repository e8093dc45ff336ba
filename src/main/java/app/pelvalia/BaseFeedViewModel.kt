package app.pelvalia

import androidx.lifecycle.ViewModel
import app.ui4.MessageUi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The base of the video feed view models: the feeds fill their own list, and refresh reloads it
 * unless a feed refreshes otherwise.
 */
abstract class BaseFeedViewModel : ViewModel() {

  /** The feed's videos, the selected one's index and the load state. */
  val items = MutableStateFlow<List<VideoItem>>(emptyList())
  val index = MutableStateFlow(0)
  val loadState = MutableStateFlow<SingleVideoFeedState>(FeedLoading)

  /** The list and index under the names ExternalSingleVideoFeedViewModel reads. */
  val videos get() = items
  val selectedIndex get() = index

  /** The same under the names the feed page (SingleVideoFeedKt) reads. */
  val videoList get() = items
  val feedState get() = loadState
  val currentVideo get() = index

  /** True while a pulled refresh of the list runs (the pager's refresh indicator). */
  val isRefreshing = MutableStateFlow(false)

  /** A dependency from Koin, resolved on first use. */
  protected inline fun <reified T : Any> appModel(): Lazy<T> =
      lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MessageUi.getKoin().get<T>() }

  protected inline fun <reified T : Any> appConfig(): Lazy<T> = appModel()

  open fun refresh() {
    refreshVideos()
  }

  open fun refreshVideos() {}

  abstract fun loadMore()

  open fun onFirstAppear() {}

  open fun onRecycled() {}

  open fun onPlaybackPaused() {}

  open fun getSourceName(): String = ""

  open fun getSourceId(): String = ""

  /** The header over the feed's videos (VideoItemSlot) when the page gives no FeedLabels; none by default. */
  open fun defaultTitle(): String? = null

  open fun defaultSubtitle(): String? = null
}
