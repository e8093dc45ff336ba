/*
 * Holds PlayerSession objects keyed by slot in a LinkedHashMap ordered from least to most recently
 * put or touched. putSession reinserts a session at the end, then drops the eldest entries beyond
 * capacity without closing them, and touchSession moves an existing entry to the end.
 * getAllSessions hands out the live map, so removals by callers change the pool itself.
 */
package app.player.session

import com.evbevio.playerkit.Implementation.PlaybackSessionId

/**
 * 管理播放器 PlayerSession 对象池。
 * 策略：
 * - 最多 capacity 个；
 * - 超出时从最旧的开始回收（LRU-like）。
 */
class SessionPool(private var capacity: Int) {
    // LinkedHashMap 保持插入顺序，便于简单的 LRU 行为
    private val sessions: LinkedHashMap<PlaybackSessionId, PlayerSession> = LinkedHashMap()

    fun getCapacity(): Int = capacity

    fun getAllSessions(): LinkedHashMap<PlaybackSessionId, PlayerSession> = sessions

    fun getSession(slotId: PlaybackSessionId): PlayerSession? {
        return sessions[slotId]
    }

    fun putSession(session: PlayerSession, slotId: PlaybackSessionId) {
        // 将会话置为最新（MRU 位置）
        sessions.remove(slotId)
        sessions[slotId] = session
        if (sessions.size > capacity) {
            val removeCount = sessions.size - capacity
            repeat(removeCount) {
                val eldestKey = sessions.keys.firstOrNull()
                if (eldestKey != null) sessions.remove(eldestKey)
            }
        }
    }

    fun touchSession(slotId: PlaybackSessionId) {
        val s = sessions.remove(slotId) ?: return
        sessions[slotId] = s
    }
}
