package app.messages

import android.util.Log
import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import app.counter.CounterMode
import app.counter.CounterStore
import app.counter.TimestampStateHolder
import app.event.ImageCacheOwner
import app.login2.LoginRepository
import app.ui.FlowEmitter
import app.ui4.MessageType
import app.media2.EventChannelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * 消息未读数管理: the unread counts of the two message tabs, system (系统消息) and like/follow
 * (赞与关注), kept in the counter store under message.system, message.likeFollow and their sum
 * message.total, which the tab badges observe. While polling runs (a logged-in user), the counts
 * are read from the message list's tab previews every [POLL_INTERVAL_MS]; a list load reports the
 * counts it got through [setFollowAndCommentUnread].
 */
@Suppress("UNCHECKED_CAST")
class MessageRepository(
    val cacheStore: CounterStore,
    private val apiClient: ApiClientHolder,
    val tabEvents: EventChannelHolder,
    val botMid: String?,
    val loginService: ImageCacheOwner,
) {
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Polling runs only while this is set and a user is logged in (FlowEmitter kind 1). */
    var pollingEnabled = true
    var currentJob: Job? = null

    val systemUnread: TimestampStateHolder by lazy(MessageCountFunction(this, 1) as () -> TimestampStateHolder)
    val likeFollowUnread: TimestampStateHolder by lazy(MessageCountFunction(this, 2) as () -> TimestampStateHolder)
    val totalUnread: Lazy<TimestampStateHolder> = lazy(MessageCountFunction(this, 0) as () -> TimestampStateHolder)

    /** The total as a state flow of its own (MessageCountFunction 3): the messages tab's badge reads it. */
    val totalUnreadFlow: ok.z0_2<Long> by lazy(MessageCountFunction(this, 3) as () -> ok.z0_2<Long>)

    init {
        // Polling follows the login: it runs while a user is logged in (FlowEmitter kind 1).
        applicationScope.launch { (loginService as LoginRepository).loginState.collect(FlowEmitter(1, this@MessageRepository)) }
    }

    /** Starts the polling loop unless one is already running. */
    fun startPolling() {
        if (currentJob?.isActive == true) return
        currentJob = applicationScope.launch {
            while (isActive) {
                fetchUnreadCount()
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    /**
     * Reads both tabs' unread counts from the first page of the message list; a failed request
     * keeps the counts as they were and gives false.
     */
    suspend fun fetchUnreadCount(): Boolean {
        val data = fetchMessageList() ?: return false
        setFollowAndCommentUnread(data.unreadOf("systemTab"), data.unreadOf("likeTab"))
        return true
    }

    /** The first page of the message list with both tabs' previews; null when the request fails. */
    suspend fun fetchMessageList(): JsonObject? {
        val body = apimodels2.MessageListRequest(type = 0, pageNo = 1)
        return when (val result = apiClient.execute(HttpRequest2(JsonObject.serializer(), HttpMethod2.POST, "/api/app/v1/message/list", body = body))) {
            is ApiSuccess -> result.data
            is FailureResult -> {
                Log.d("MessageRepository", "未读数获取失败: ${result.message}")
                null
            }
        }
    }

    /**
     * Marks one message read; type is its list as MessageListRequest names it (1 the system tab, 2 the
     * like/follow tab, 0 the centre's mixed list, where the message's own type on the list's first
     * page tells its tab, LIKE..COMMENT the like/follow tab; without an id every row is read): that
     * tab's unread count drops by one, never below zero, until the next poll brings the server's count.
     * The tree holds no read endpoint; a message opened from the list is read by being shown.
     */
    suspend fun markAsRead(type: Int, messageId: String?): Boolean {
        val tab = if (type != 0 || messageId == null) type
            else fetchMessageList()?.typeOf(messageId)?.let { if (it in MessageType.LIKE.ordinal..MessageType.COMMENT.ordinal) 2 else 1 }
        when (tab) {
            0 -> setFollowAndCommentUnread(0L, 0L)
            1 -> setFollowAndCommentUnread(maxOf(0L, getFollowUnread() - 1), getCommentUnread())
            2 -> setFollowAndCommentUnread(getFollowUnread(), maxOf(0L, getCommentUnread() - 1))
        }
        return true
    }

    /** The system tab's unread count. */
    fun getFollowUnread(): Long = systemUnread.stateFlow.value ?: 0L

    /** The like/follow tab's unread count. */
    fun getCommentUnread(): Long = likeFollowUnread.stateFlow.value ?: 0L

    fun setFollowAndCommentUnread(system: Long, likeFollow: Long) {
        systemUnread.setTimestamp(system)
        likeFollowUnread.setTimestamp(likeFollow)
        totalUnread.value.setTimestamp(system + likeFollow)
    }

    private fun JsonObject.unreadOf(tab: String): Long =
        ((this[tab] as? JsonObject)?.get("unreadCount") as? JsonPrimitive)?.longOrNull ?: 0L

    /** The type number of the listed message with this id; null when it is not listed. */
    private fun JsonObject.typeOf(messageId: String): Int? = ((this["list"] as? JsonArray)
        ?.find { ((it as? JsonObject)?.get("messageId") as? JsonPrimitive)?.content == messageId } as? JsonObject)
        ?.let { (it["type"] as? JsonPrimitive)?.intOrNull }

    companion object {
        /** How often the counts are read while polling; the tree does not hold the original. */
        const val POLL_INTERVAL_MS = 30_000L
    }
}
