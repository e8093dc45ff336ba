/*
 * Tracks playback of one feed video. ensureSession gets a PlayerSession from the lazily created
 * PlayerCoordinator and publishes it in sessionState. onPlayStateChanged turns playing and stopped
 * changes into at most one play_start and one play_end event per play. The playReported flag links
 * the two: a start sets it along with playId and playStartTime, and an end reads those values and
 * then clears all three. A start also increments a play-count store and launches a report task on
 * the main-dispatcher scope, and every event payload passes through withTrackingParams.
 */
package app.coroutine

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as CoroutineJobHandle
import coroutines.DispatcherHolder
import app.counter.CounterStore
import app.context.ContextProvider
import org.koin.core.qualifier.StringQualifier as NamedQualifier
import org.koin.core.Koin
import app.feed.ui.KoinQualifiedProvider
import app.lambda.MapUtils
import app.player.session.PlayerCoordinator
import app.player.session.PlayerSession
import app.tasks.DelayedRunnable
import strings.StringUtils
import app.pages.PageType as CommentFeedListRequestCompanion
import app.ui4.MessageUi
import app.util.AppUtils
import videofeed.apimodels.RecTrace
import java.util.Date
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.math.max

/**
 * 视频播放页 ViewModel
 * - 管理单个视频的 Player 会话
 * - 处理 play_start / play_end 埋点
 * - 处理时间追踪
 */
class VideoPageViewModel(
    private val feedId: String,
    private val videoUrl: String?,
    private val recTrace: RecTrace?
) : ContextProvider {

    override fun getContext(): Koin = MessageUi.getKoin()

    private val sessionLazy: Lazy<PlayerCoordinator> = AppUtils.createLazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = TextSegment(this, 11)
    )
    internal val reporterLazy =
        AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, TextSegment<Any?>(this, 13))

    private val playCountQualifier = NamedQualifier("playCount")
    /**
     * The counter store is resolved with the "playCount" qualifier, so only the CounterStore bound
     * under that name is used.
     */
    private val countStoreLazy: Lazy<CounterStore> =
        AppUtils.createLazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinQualifiedProvider(this, playCountQualifier, 4)) as Lazy<CounterStore>

    val sessionState: MutableState<PlayerSession?> = mutableStateOf(null)
    val visibilityState: MutableState<CommentFeedListRequestCompanion> = mutableStateOf(CommentFeedListRequestCompanion.Invisible)
    /**
     * Scope on the main dispatcher where the feed-play report task is launched.
     */
    private val scope = CoroutineScope(DispatcherHolder.Main)
    private val handler = Handler(Looper.getMainLooper())
    
    private val logLazy: Lazy<AnalyticsService> = AppUtils.createLazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = TextSegment(this, 12)
    )


    fun ensureSession() {
        val existing = sessionState.value

        // A session is reused only when its currentVideoId equals feedId. Otherwise a new one replaces
        // it.
        if (existing != null && existing.currentVideoId == feedId) {
            return // 已经有session，复用
        }

        // Reached on first use or when the held session belongs to another video, e.g. a session
        // for feed A while feedId is B. The new session replaces sessionState, so observers of
        // that state see the change.
        val newSession = sessionLazy.value.getSession(
            feedId,
            videoUrl,
            false
        )
        sessionState.value = newSession
        Log.d("VideoPageVM", "ensureSession created feed=$feedId url=$videoUrl")
    }

    fun getSession(): PlayerSession? = sessionState.value

    var playId: String? = null
    var playStartTime: Date? = null
    
    private var pendingCallback: DelayedRunnable? = null
    private var feedSource: CoroutineJobHandle? = null
    var isVisible = false
    /**
     * Prevents duplicate events: repeated isPlaying=true calls after a start send nothing until a
     * stop clears the flag.
     */
    var playReported = false

    fun onPlayStateChanged(isPlaying: Boolean, session: PlayerSession) {
        val currentFeedId = feedId

        // If the page is not Current, the start is skipped and playReported stays false. A later
        // playing callback, once the page becomes Current, can still report it.
        if (isPlaying && !playReported) {
            if (visibilityState.value == CommentFeedListRequestCompanion.Current) { // 确保当前视频可见
                val newPlayId = UUID.randomUUID().toString()
                playId = newPlayId
                logLazy.value.trackEvent(
                    "zaoci.feed.card.play_start",
                    withTrackingParams(MapUtils.mapOfPairs(
                        "play_id" to newPlayId,
                        "feed_id" to feedId
                    ))
                )

                // The counter and the report task get the id without the prefix, while the
                // analytics events keep the full feedId.
                val pureFeedId = StringUtils.removePrefix(feedId, "feed:") // 去掉 feed: 前缀

                countStoreLazy.value.increment(pureFeedId)
                android.util.Log.d("VideoPageVM", "📊 reportFeedPlay: normalizedFeedId=$pureFeedId")
                lk.d0_2.x(scope, null, ReportFeedPlayTask(pureFeedId, this, null, 2), 3)
                playReported = true
                playStartTime = Date()
                Log.d("VideoPageVM", "📊 play_start reported feed=$currentFeedId playId=$newPlayId")
            }
        } else if (!isPlaying && playReported) {
            val finalPlayId = playId
            // With no playId, no play_end is sent, but the reset below still runs.
            if (finalPlayId != null) {
                // The duration is the last value in the player's totalduration replay cache,
                // truncated to Int, or 0 when nothing is cached.
                val duration = (session.player.totalduration.replayCache.lastOrNull() ?: 0f).toInt()

                val now = Date().time
                // A missing playStartTime falls back to the current time, which makes the played
                // time 0.
                val start = (playStartTime ?: Date()).time
                // Whole seconds, e.g. 12500 ms gives 12. max turns a negative difference into 0.
                val played = max(0, ((now - start) / 1000).toInt())

                logLazy.value.trackEvent(
                    "zaoci.feed.card.play_end",
                    withTrackingParams(MapUtils.mapOfPairs(
                        "play_id" to finalPlayId,
                        "feed_id" to feedId,
                        "feed_duration" to duration,
                        "play_time" to played
                    ))
                )
                Log.d("VideoPageVM", "📊 play_end reported feed=$currentFeedId playId=${finalPlayId} duration=$duration played=$played")
            }
            // The reset runs on every stop after a reported start, so the next play gets a fresh
            // playId and start time.
            playReported = false
            playId = null
            playStartTime = null
        }
    }

    /**
     * Adds request_id and experiment_id from recTrace only when each is present and non-empty. A
     * key already in params with one of those names is overwritten.
     */
    fun withTrackingParams(params: Map<String, Any>): LinkedHashMap<String, Any> {
        val merged = MapUtils.toLinkedHashMap(params)

        recTrace?.requestId?.let { rid ->
            if (rid.isNotEmpty()) {
                merged["request_id"] = rid
            }
        }
        recTrace?.experimentId?.let { expId ->
            if (expId.isNotEmpty()) {
                merged["experiment_id"] = expId
            }
        }
        return merged
    }


    /**
     * Removes the pending runnable from the main-thread handler if there is one, then clears the
     * reference. With nothing pending, it only sets null again.
     */
    fun cancelPendingCallback() {
        pendingCallback?.let {
            handler.removeCallbacks(it)
        }
        pendingCallback = null
    }

}
