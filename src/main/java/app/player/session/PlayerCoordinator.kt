/*
 * Maps video IDs onto a small set of reusable player slots kept in a SessionPool, and decides
 * which slot plays. getSession binds a videoId and URL to a slot by trying an existing binding
 * first, then spare capacity, then resetting and reusing a victim slot. The three binding maps
 * must change together, which bindVideo and releaseSlotBinding do. requestToPlay makes one slot
 * the activePlayingId, resets the previous one, loads the URL through ensureItemPrepared if
 * nothing is loaded, starts playback and then resets loaded sessions over the decoder budget;
 * requestToPause and releaseSession clear activePlayingId when it matches.
 */
package app.player.session

import android.content.Context
import android.util.Log
import androidx.media3.datasource.DefaultDataSource
import app.feed3.FeedUtils
import playback.VideoPlayerController
import com.evbevio.playerkit.Implementation.PlaybackSessionId
import com.evbevio.playerkit.Implementation.PoolPolicy
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerCoordinator(
    val context: Context
) {

    /**
     * Slot IDs are this prefix plus an index, e.g. slot-0, slot-1.
     */
    private val slotPrefix = "slot-"

    private val policy = PoolPolicy()

    /**
     * Built once, on the first createSession call, and shared by every session created afterwards.
     */
    private val dataSourceFactory = lazy {
        DefaultDataSource.Factory(context)
    }

    /**
     * Pool capacity equals maxActiveDecoders, so putSession keeps at most that many sessions.
     */
    val sessionPool = SessionPool(policy.maxActiveDecoders)

    /**
     * slotToVideoId and videoIdToSlot are inverse maps kept consistent by bindVideo and
     * releaseSlotBinding; slotToUrl holds the URL that ensureItemPrepared later loads, possibly
     * null.
     */
    private val slotToVideoId = LinkedHashMap<PlaybackSessionId, String>()
    private val videoIdToSlot = LinkedHashMap<String, PlaybackSessionId>()
    private val slotToUrl = LinkedHashMap<PlaybackSessionId, String?>()

    /**
     * Slot last started by requestToPlay; null after it is paused or released, and the autoPlay
     * checks in getSession only start playback while it is null.
     */
    var activePlayingId: PlaybackSessionId? = null

    init {
        // 预创建 slot（容量只代表“活跃 decoder 上限”，不代表“只有这么多视频”）
        repeat(policy.maxActiveDecoders) { idx ->
            val sid = PlaybackSessionId(slotPrefix + idx)
            // Guards against a duplicate slot ID; with capacity 3 this creates slot-0, slot-1 and
            // slot-2 up front.
            if (!sessionPool.getAllSessions().containsKey(sid)) {
                sessionPool.putSession(createSession(sid), sid)
            }
        }
    }

    /**
     * 创建 PlayerSession，使用应用的 DataSource
     */
    private fun createSession(sessionId: PlaybackSessionId): PlayerSession {
        val dataSource = dataSourceFactory.value
        val preloadSeconds = policy.preloadSeconds
        val holder = VideoPlayerController(context, dataSource)
        val session = PlayerSession(sessionId, holder, this)
        // Each new session is stopped right after creation, before any video is bound to it.
        session.stop()
        return session
    }

    /**
     * 获取或创建基于视频 ID 的会话
     * @param videoId 视频 ID（用于唯一标识视频）
     * @param url 视频播放地址
     * @param autoPlay 是否自动播放
     */
    fun getSession(videoId: String, url: String?, autoPlay: Boolean): PlayerSession {
        FeedUtils.logPlayerEvent(
            "getSession: request session, autoPlay=$autoPlay, activePlayingId=$activePlayingId",
            videoId,
        )

        // 1) 命中：如果这个 videoId 已经有 slot，直接返回
        val existedSlot = videoIdToSlot[videoId]
        // A hit keeps the slot, refreshes its URL binding and moves it to the most recent end of
        // the pool order.
        if (existedSlot != null) {
            val session = sessionPool.getSession(existedSlot)
            if (session != null) {
                FeedUtils.logPlayerEvent(
                    "getSession: hit existing slot=$existedSlot",
                    videoId,
                )
                // 若 URL 不一致（同 videoId 换链接），这里把绑定刷新一下
                bindVideo(existedSlot, videoId, url)
                sessionPool.touchSession(existedSlot)
                // Autoplay never preempts: it starts this slot only when nothing is currently
                // active.
                if (autoPlay && activePlayingId == null) {
                    FeedUtils.logPlayerEvent(
                        "getSession: autoPlay=true, requesting play",
                        videoId,
                    )
                    requestToPlay(existedSlot)
                }
                return session
            }
        }

        // 2) 未占满：拿空 slot 绑定并返回
        val capacity = sessionPool.getCapacity()
        if (sessionPool.getAllSessions().size < capacity) {
            // The new slot's index is the current pool size, e.g. with two slots present it is
            // named slot-2.
            val idx = sessionPool.getAllSessions().size
            val newSlot = PlaybackSessionId(slotPrefix + idx)
            FeedUtils.logPlayerEvent(
                "getSession: creating new slot=$newSlot (capacity not full: ${sessionPool.getAllSessions().size}/$capacity)",
                videoId,
            )

            val session = createSession(newSlot)
            sessionPool.putSession(session, newSlot)
            bindVideo(newSlot, videoId, url)

            if (autoPlay && activePlayingId == null) {
                requestToPlay(newSlot)
            }
            return session
        }

        // 3) capacity 已满：选一个“受害者 slot”复用（不销毁）
        // 优先 reuse 非 activePlaying 的 slot；没有就 reuse activePlaying（会 reset）
        val victim = sessionPool.getAllSessions().keys
            .firstOrNull { it != activePlayingId }
            ?: sessionPool.getAllSessions().keys.firstOrNull()

        // The victim is the first key in pool order, the least recently put or touched, that isn't
        // active; e.g. order [slot-1, slot-0, slot-2] with slot-1 active picks slot-0, and the
        // active slot is taken only when no other slot exists.
        FeedUtils.logPlayerEvent(
            "getSession: selecting victim slot=$victim, candidates=${sessionPool.getAllSessions().keys.filter { it != activePlayingId }}",
            videoId,
        )

        // firstOrNull yields null only when the pool is empty, so a fresh slot is created here.
        if (victim == null) {
            // 理论不会发生（至少 capacity>0），兜底
            val idx = sessionPool.getAllSessions().size
            val newSlot = PlaybackSessionId(slotPrefix + idx)
            FeedUtils.logPlayerEvent(
                "getSession: no victim, creating new slot=$newSlot",
                videoId,
            )
            val session = createSession(newSlot)
            sessionPool.putSession(session, newSlot)
            bindVideo(newSlot, videoId, url)
            if (autoPlay && activePlayingId == null) {
                requestToPlay(newSlot)
            }
            return session
        }

        val holder = sessionPool.getSession(victim)
        if (holder == null) {
            FeedUtils.logPlayerEvent(
                "getSession: victim session null, recreating slot=$victim",
                videoId,
            )
            releaseSlotBinding(victim)
            val session = createSession(victim)
            sessionPool.putSession(session, victim)
            bindVideo(victim, videoId, url)
            if (autoPlay && activePlayingId == null) {
                requestToPlay(victim)
            }
            return session
        }

        FeedUtils.logPlayerEvent(
            "getSession: reusing victim slot=$victim",
            videoId,
        )
        // Reset clears the victim's previous playback before the slot is given to the new video.
        holder.reset()

        // 关键：重绑 videoId -> 同一个 slot
        releaseSlotBinding(victim)
        // Unbinding just before this drops the old video's videoIdToSlot entry; bindVideo
        // overwrites only this slot's entries, so skipping the unbind would leave the old videoId
        // pointing at this slot.
        bindVideo(victim, videoId, url)

        sessionPool.touchSession(victim)

        // 装载（但不能和 activePlaying 抢 decoder 预算）
        if (autoPlay && activePlayingId == null) {
            requestToPlay(victim)
        }

        // Trims the pool if it has grown past capacity.
        evictOverflow()
        return holder
    }

    /**
     * Makes one slot the active player: resets the previous active slot, loads its bound URL if
     * the session holds no media item, starts playback and then resets loaded sessions beyond the
     * decoder budget.
     */
    fun requestToPlay(sessionId: PlaybackSessionId) {
        FeedUtils.logPlayerEvent(
            "requestToPlay: slotId=$sessionId, activePlayingId=$activePlayingId, hasItem=${sessionPool.getSession(sessionId)?.hasMediaItems()}",
            findVideoId(sessionId),
        )

        val wrapper = sessionPool.getSession(sessionId) ?: run {
            FeedUtils.logPlayerEvent(
                "requestToPlay: session not found for slotId=$sessionId",
                null,
            )
            return
        }

        // Skips only when this slot is already active and its player is ready; an active slot that
        // is not ready goes through the full sequence again.
        if (activePlayingId == sessionId && wrapper.isPlayerReady()) {
            FeedUtils.logPlayerEvent(
                "requestToPlay: already playing, skip",
                findVideoId(sessionId),
            )
            return
        }

        // 抢占旧播放
        activePlayingId?.let { prev ->
            if (prev != sessionId) {
                FeedUtils.logPlayerEvent(
                    "requestToPlay: preempting old active=$prev",
                    findVideoId(sessionId),
                )
                sessionPool.getSession(prev)?.reset()
            }
        }

        // ensureItemPrepared loads without autoplay; playback begins at the play() call below.
        if (!wrapper.hasMediaItems()) {
            FeedUtils.logPlayerEvent(
                "requestToPlay: no item, preparing first",
                findVideoId(sessionId),
            )
            ensureItemPrepared(sessionId)
        }

        // 置 active
        activePlayingId = sessionId
        sessionPool.touchSession(sessionId)

        // 开门
        FeedUtils.logPlayerEvent(
            "requestToPlay: calling performPlay()",
            findVideoId(sessionId),
        )
        // Setting playWhenReady makes the player start as soon as it is ready, even if loading is
        // still in progress.
        wrapper.player.player().playWhenReady = true
        wrapper.player.player().play()

        // 播放后再执行预算：suspend 非 active，且不影响当前播放
        enforceDecoderBudget(sessionId)
        evictOverflow()
    }

    fun pauseCurrentPlaying() {
        FeedUtils.logPlayerEvent(
            "pauseCurrentPlaying: activePlayingId=$activePlayingId",
            null,
        )
        val activeId = activePlayingId ?: run {
            FeedUtils.logPlayerEvent(
                "pauseCurrentPlaying: no active session to pause",
                null,
            )
            return
        }
        requestToPause(activeId)
    }

    fun requestToPause(sessionId: PlaybackSessionId) {
        FeedUtils.logPlayerEvent(
            "requestToPause: slotId=$sessionId",
            findVideoId(sessionId),
        )
        val wrapper = sessionPool.getSession(sessionId) ?: run {
            FeedUtils.logPlayerEvent(
                "requestToPause: session not found for slotId=$sessionId",
                null,
            )
            return
        }

        wrapper.player.player().pause()

        // activePlayingId is cleared only when the paused slot is the active one; pausing another
        // slot leaves it set.
        if (activePlayingId == sessionId) {
            activePlayingId = null
        }
        FeedUtils.logPlayerEvent(
            "requestToPause: paused, activePlayingId=$activePlayingId",
            findVideoId(sessionId),
        )
    }

    /**
     * Frees a video's slot without destroying it: detaches the video surface, resets the session,
     * clears activePlayingId if it matched and removes the slot's bindings, so getSession can
     * reuse the slot.
     */
    fun releaseSession(videoId: String) {
        FeedUtils.logPlayerEvent(
            "releaseSession: releasing",
            videoId,
        )
        val slot = videoIdToSlot[videoId] ?: run {
            FeedUtils.logPlayerEvent(
                "releaseSession: no slot found for videoId=$videoId",
                null,
            )
            return
        }

        // 只重置，不销毁 player/session/ref
        val s = sessionPool.getSession(slot)
        s?.player?.player()?.clearVideoSurface()
        s?.reset()

        if (activePlayingId == slot) {
            activePlayingId = null
        }

        releaseSlotBinding(slot)
        FeedUtils.logPlayerEvent(
            "releaseSession: released slotId=$slot",
            videoId,
        )
    }

    private fun bindVideo(slotId: PlaybackSessionId, videoId: String, url: String?) {
        // A videoId may be bound to only one slot, so a binding to a different slot is released
        // first.
        val oldSlot = videoIdToSlot[videoId]
        if (oldSlot != null && oldSlot != slotId) {
            releaseSlotBinding(oldSlot)
        }

        slotToVideoId[slotId] = videoId
        videoIdToSlot[videoId] = slotId
        slotToUrl[slotId] = url

        val session = sessionPool.getSession(slotId)
        session?.currentVideoId = videoId
        sessionPool.getSession(slotId)
    }

    /**
     * Removes a slot's video and URL entries and clears the session's currentVideoId; the session
     * itself stays in the pool.
     */
    private fun releaseSlotBinding(slotId: PlaybackSessionId) {
        val videoId = slotToVideoId.remove(slotId)
        if (videoId != null) {
            videoIdToSlot.remove(videoId)
        }
        slotToUrl.remove(slotId)
        val s = sessionPool.getSession(slotId)
        s?.currentVideoId = null
        sessionPool.getSession(slotId)
    }

    /**
     * Loads the slot's bound URL without autoplay, and does nothing when the session is missing,
     * already has a media item, or was bound with a null URL.
     */
    fun ensureItemPrepared(slotId: PlaybackSessionId) {
        val session = sessionPool.getSession(slotId)
        if (session == null) {
            Log.d(
                "PlayerCoordinator",
                "ensureItemPreparedIfNeeded: session not found for slotId=$slotId",
            )
            return
        }

        // 检查是否已经加载了 MediaItem
        if (session.hasMediaItems()) {
            val videoId = findVideoId(slotId)
            if (videoId != null) {
                Log.d(
                    "PlayerCoordinator",
                    "ensureItemPreparedIfNeeded: already has item | videoId=$videoId",
                )
            } else {
                Log.d(
                    "PlayerCoordinator",
                    "ensureItemPreparedIfNeeded: already has item",
                )
            }
            return
        }

        val url = slotToUrl[slotId]
        if (url == null) {
            Log.d(
                "PlayerCoordinator",
                "ensureItemPreparedIfNeeded: no url found for slotId=$slotId",
            )
            return
        }

        val videoId = findVideoId(slotId)
        val logMsg = "ensureItemPreparedIfNeeded: preparing url=$url"
        if (videoId != null) {
            Log.d("PlayerCoordinator", "$logMsg | videoId=$videoId")
        } else {
            Log.d("PlayerCoordinator", logMsg)
        }

        // autoPlay=false，由 requestToPlay 控制播放
        session.loadUri(url, false)
    }

    /**
     * Closes and unbinds sessions in least-recent-first order while the pool is over capacity,
     * skipping the active slot and the three most recent ones.
     */
    private fun evictOverflow() {
        val all = sessionPool.getAllSessions()
        val cap = sessionPool.getCapacity()
        if (all.size <= cap) return

        val ordered = all.keys.toList() // LRU->MRU（putSession 做了 touch 保证）

        // 淘汰时保留 preserveIds（保护 active + 最近 3 个）
        val preserveIds = buildSet {
            activePlayingId?.let { add(it) }
            ordered.takeLast(3).forEach { add(it) }
        }

        // 只淘汰不在 preserve 的
        var overflow = all.size - cap
        // With capacity 3, order [a, b, c, d, e] and a active, the preserved set is {a, c, d, e};
        // only b is removed, so the loop ends with the pool still one over capacity.
        for (id in ordered) {
            if (overflow <= 0) break
            if (id in preserveIds) continue

            val wrapper = all.remove(id) ?: continue
            wrapper.close()
            releaseSlotBinding(id)
            overflow--
        }
    }

    /**
     * Caps the number of sessions holding media items at maxActiveDecoders by resetting the
     * extras; preferId is kept first, then loaded sessions in pool order.
     */
    private fun enforceDecoderBudget(preferId: PlaybackSessionId?) {
        val active = sessionPool.getAllSessions().filter { it.value.hasMediaItems() }.map { it.key }
        Log.d(
            "PlayerCoordinator",
            "enforceDecoderBudget: holders=${active.size}, maxActiveDecoders=${policy.maxActiveDecoders}, activeId=$preferId",
        )
        if (active.size <= policy.maxActiveDecoders) return

        val keep = LinkedHashSet<PlaybackSessionId>()
        preferId?.let { keep.add(it) }
        keep.addAll(active)
        // E.g. max 2, loaded [s0, s1, s2] and preferId s2: keep is [s2, s0, s1], keepTop is {s2,
        // s0}, and s1 is reset.
        val keepTop = keep.take(policy.maxActiveDecoders).toSet()

        val toSuspend = active.filter { it !in keepTop }
        if (toSuspend.isNotEmpty()) {
            Log.d(
                "PlayerCoordinator",
                "enforceDecoderBudget: suspending ${toSuspend.size} sessions: $toSuspend",
            )
        }
        toSuspend.forEach { id ->
            sessionPool.getSession(id)?.reset()
        }
    }

    /** The slot now playing, null when none. */
    val playingSlot = MutableStateFlow<PlaybackSessionId?>(null)

    /**
     * Only this method writes playingSlot; requestToPlay and requestToPause change activePlayingId
     * without updating it.
     */
    fun publishPlay(slotId: PlaybackSessionId?) {
        playingSlot.value = slotId
    }

    fun findVideoId(slotId: PlaybackSessionId): String? {
        return slotToVideoId[slotId]
    }
}
