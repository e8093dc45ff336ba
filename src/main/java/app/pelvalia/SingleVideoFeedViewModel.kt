/*
 * Keeps the video list and current index for a vertical feed in one of two modes, chosen by
 * whether detail is null. With a detail, the list holds that entry and refresh re-fetches it from
 * the detail endpoint. Without one, paging is handed to FeedLoadContinuation. Both modes share the
 * loading flag, so only one load runs at a time. The init block keeps the list in step with
 * analytics events and reloads on login.
 */
package app.pelvalia

import android.util.Log
import analytics.Analytics
import analytics.FeedDeleted
import analytics.FeedPinStatusChanged
import analytics.FeedPublished
import analytics.FeedRemoved
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.login2.LoginRepository
import androidx.lifecycle.viewModelScope
import app.dramelor.FeedLoadContinuation
import com.evbevio.sharedapi.FeedDetail
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import videofeed.apimodels.RecTrace

/**
 * Shows a single feed entry. loadMore seeds the list from detail, and re-fetching feedId keeps it
 * current. Built for a home tab (SingleVideoFeedVMFactory: feedId is the source, no detail), it
 * pages the recommendations instead (FeedLoadContinuation kind 5).
 */
class SingleVideoFeedViewModel(
    internal val feedId: String,
    internal val detail: FeedDetail?,
) : BaseFeedViewModel() {

  /**
   * Client for the detail request made by refreshItem.
   */
  internal val feedApi: ApiClientHolder by appModel()
  /**
   * Login state source: detail-mode refresh needs a logged-in user, and the init block watches it.
   */
  private val appEnv: LoginRepository by appConfig()

  /**
   * Within this class, cursor and page are only ever reset, by detail-mode refresh.
   */
  internal var cursor: String = ""
  internal var page: Int = 1
  internal val pageSize: Int = 10
  /**
   * loadMore does nothing while this is false.
   */
  internal var isActive: Boolean = true
  internal var recTrace: RecTrace? = null

  /**
   * Shared by every load path here: compareAndSet(false, true) admits one caller and drops, rather
   * than queues, any call made while it is set.
   */
  internal val loading = java.util.concurrent.atomic.AtomicBoolean(false)

  init {
    MutableStateFlow(emptyList<VideoItem>())

    // The current login state is read here, its value is not used
    appEnv.getLoginState().isLoggedIn

    // Collected in viewModelScope, so collection stops when the view model is cleared. DeleteWork
    // drops the entry, WorkInfoChanged re-fetches it, and a publish reloads only in recommendation
    // mode.
    Analytics.events.onEach { event ->
        when (event) {
            is ExttrachEvent.DeleteWork -> removeItem(event.feed.feedId)
            is ExttrachEvent.WorkInfoChanged -> refreshItem(event.feed.feedId)
            // The card's own actions (FeedActionCoroutine, ShareAction): a deleted feed or one that
            // left the list (not interested, moved) goes; a pin change patches the video.
            is FeedDeleted -> removeItem(event.feedId)
            is FeedRemoved -> removeItem(event.feedId)
            is FeedPublished -> if (detail == null) refresh()
            is FeedPinStatusChanged -> items.value = items.value.map { if (it.feedId == event.feedId) it.copy(isPinned = event.isPinned) else it }
            else -> {}
        }
    }.launchIn(viewModelScope)

    // distinctUntilChanged passes the first value and then only changes. So refresh runs at start
    // when already logged in, and again on each switch from logged out to logged in, not on every
    // emission.
    appEnv.loginState
        .map { it.isLoggedIn }
        .distinctUntilChanged()
        .onEach { isLoggedIn ->
            if (isLoggedIn) refresh()
        }
        .launchIn(viewModelScope)
  }

  /**
   * Recommendation mode reloads the first page. Detail mode needs a login and a free loading flag,
   * then re-fetches feedId. The finally block releases the flag even if the fetch throws or is
   * cancelled; otherwise every later load would be dropped.
   */
  override fun refresh() {
    if (detail == null) return loadPage(true)
    if (!appEnv.getLoginState().isLoggedIn) return
    if (!loading.compareAndSet(false, true)) return
    viewModelScope.launch {
        try {
            cursor = ""
            page = 1
            refreshItem(feedId)
        } finally {
            loading.set(false)
        }
    }
  }

  override fun loadMore() {
    if (!isActive) return
    if (detail == null) return loadPage(false)
    if (!loading.compareAndSet(false, true)) return
    viewModelScope.launch {
        try {
            // The detail entry goes only into an empty list, so repeated calls change nothing. If
            // its video URL is unusable, the list stays empty.
            if (items.value.isEmpty()) {
                items.value = toVideoItems(listOf(detail))
            }
        } finally {
            loading.set(false)
        }
    }
  }

  /**
   * Only recommendation mode loads here, and only before anything is loaded; detail mode fills its
   * list through loadMore.
   */
  override fun onFirstAppear() {
    if (detail == null && items.value.isEmpty()) loadPage(true)
  }

  /** One page of recommendations for the source (the first again on refresh); the shared flag drops a call made while one runs. */
  private fun loadPage(refresh: Boolean) {
    if (!loading.compareAndSet(false, true)) return
    // The refreshing indicator is set only for refresh loads; invokeOnCompletion clears it whether
    // the load ends, fails or is cancelled.
    if (refresh) isRefreshing.value = true
    viewModelScope.launch(block = FeedLoadContinuation(this, refresh, null, 5))
        .invokeOnCompletion { if (refresh) isRefreshing.value = false }
  }

  /**
   * Swaps the fetched entry in place for every item with that feedId and never adds one. So an
   * entry not in the list, a failure, null data or an unusable video URL all leave the list
   * unchanged.
   */
  internal suspend fun refreshItem(feedId: String) {
    val res = feedApi.execute(
        HttpRequest2(
            FeedDetail.serializer(),
            HttpMethod2.GET,
            "/api/app/v1/feed/detail",
            mapOf("feedId" to feedId)
        )
    )
    when (res) {
        is ApiSuccess -> {
            val ret = res.data ?: return
            val vi = ret.toVideoItem() ?: return
            items.value = items.value.map { if (it.feedId == feedId) vi else it }
        }
        is FailureResult -> {}
    }
  }

  /**
   * Removes every item with feedId and keeps index on the same video where it can. Example: in
   * [A,B,C,D] at index 2 (C), removing A moves index to 1, still C, and removing C keeps 2, now D.
   * In [A,B,C] at 2, removing C gives 1. An emptied list gives 0; an unknown feedId changes
   * nothing.
   */
  internal fun removeItem(feedId: String) {
      val old = items.value
      val new = old.filter { it.feedId != feedId }

      if (new.size != old.size) {
          items.value = new
          var curIdx = index.value
          val targetIdx = old.indexOfFirst { it.feedId == feedId }
          if (targetIdx in 0..<curIdx) {
              curIdx--
              index.value = if (curIdx >= 0) curIdx else 0
          } else if (curIdx >= new.size) {
              val lastIdx = new.size - 1
              index.value = if (lastIdx >= 0) lastIdx else 0
          }
          return
      }
      return
  }

  internal fun toVideoItems(list: List<FeedDetail>): List<VideoItem> {
    val source = list
    // Same conversion as toVideoItem(), without the per-item log line
    return source.mapNotNull { feed ->
        val videoUrl = feed.content.url
        // Entries with a null, empty or malformed video URL are dropped, while a bad cover or
        // avatar only becomes null.
        if (videoUrl.isNullOrEmpty()) return@mapNotNull null
        // URL() throws on a malformed string; runCatching turns that into null, so the entry is
        // skipped.
        val url = runCatching { URL(videoUrl) }.getOrNull() ?: return@mapNotNull null

        // Example: likeStatus 1 makes isLiked true. pinOrder 2 makes isPinned true, while null or
        // 0 does not. A missing duration, width or height becomes 0.
        VideoItem(
            id = "feed:${feed.feedId}",
            feedId = feed.feedId,
            videoUrl = url,
            thumbnailUrl = feed.content.cover?.let { u -> runCatching { URL(u) }.getOrNull() },
            title = feed.title,
            desc = feed.desc,
            author = Author(
                id = feed.creator.userId,
                name = feed.creator.nickname ?: "",
                avatarUrl = feed.creator.avatar?.let { u -> runCatching { URL(u) }.getOrNull() }
            ),
            stats = VideoStats(
                likes = feed.like.belikeCount,
                comments = feed.comment.commentCount,
                shares = feed.counter?.shareCount ?: 0,
                remixCount = feed.counter?.remixCount ?: 0,
                views = feed.counter?.playCount ?: 0
            ),
            isLiked = feed.like.likeStatus == 1,
            isRemixEnabled = feed.remixFlag == true,
            duration = (feed.content.duration ?: 0).toDouble(),
            related = feed.related,
            publishTime = feed.publishTime,
            claimType = feed.claimType,
            youngClaimType = feed.youngClaimType,
            width = (feed.content.w ?: 0).toFloat(),
            height = (feed.content.h ?: 0).toFloat(),
            isPinned = (feed.pinOrder ?: 0) > 0
        )
    }
  }

  /**
   * Applies the same rules as toVideoItems to one entry, returning null where that would drop it.
   */
  internal fun FeedDetail.toVideoItem(): VideoItem? {
      val videoUrl = content.url ?: return null
      if (videoUrl.isEmpty()) return null

      val id = "feed:$feedId"
      val url = runCatching { URL(videoUrl) }.getOrNull() ?: return null
      val thumb = content.cover?.let { u -> runCatching { URL(u) }.getOrNull() }
      val avatar = creator.avatar?.let { u -> runCatching { URL(u) }.getOrNull() }

      val author = Author(
          id = creator.userId,
          name = creator.nickname ?: "",
          avatarUrl = avatar
      )
      // These locals shadow the receiver's like and comment, so the liked check below has to read
      // this.like.
      val like = like.belikeCount
      val comment = comment.commentCount

      Log.d("SingleVideoFeedVM", "📊 toVideoItem feedId=$feedId, comment.commentCount=$comment")
      val stats = VideoStats(
          likes = like,
          comments = comment,
          shares = counter?.shareCount ?: 0,
          remixCount = counter?.remixCount ?: 0,
          views = counter?.playCount ?: 0
      )
      val isLiked = this.like.likeStatus == 1
      val isRemix = this.remixFlag == true
      val duration = (content.duration ?: 0).toDouble()
      val isPinned = (pinOrder ?: 0) > 0

      val item = VideoItem(
          id = id,
          feedId = feedId,
          videoUrl = url,
          thumbnailUrl = thumb,
          title = title,
          desc = desc,
          author = author,
          stats = stats,
          isLiked = isLiked,
          isRemixEnabled = isRemix,
          duration = duration,
          related = related,
          publishTime = publishTime,
          claimType = claimType,
          youngClaimType = youngClaimType,
          width = (content.w ?: 0).toFloat(),
          height = (content.h ?: 0).toFloat(),
          isPinned = isPinned
      )

      return item
  }
}
