/*
 * Keeps blocked user ids as one JSON string array under a single DraftCache key, read on demand
 * rather than observed. block and unblock load the array, edit it as an insertion-ordered set and
 * write all of it back. saveBlocked drops repeats before encoding.
 */
package app.data.flow

import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.media2.DraftCache

/**
 * 用户黑名单管理器
 * 
 * 功能：拉黑/取消拉黑用户
 */
class BlockedUserManager(val store: DraftCache) {
    
    companion object {
        private const val TAG = "BlockedUserManager"
        private const val KEY_BLOCKED_USERS = "profile.blocked_users"
        
        val json = Json {
            ignoreUnknownKeys = true
        }
        
        /**
         * 解析拉黑列表，解析失败时返回空列表
         */
        fun parseList(raw: String): List<String> =
            runCatching { json.decodeFromString(ListSerializer(String.serializer()), raw) }
                .getOrDefault(emptyList())
    }
    
    /**
     * 拉黑用户
     */
    suspend fun block(userId: String) {
        val blocked = loadBlocked().toMutableSet()
        // add returns false for an id already present, so a second block of the same id writes and
        // logs nothing.
        if (blocked.add(userId)) {
            saveBlocked(blocked.toList())
            Log.d(TAG, "🚫 BlockedUserManager: 已拉黑用户 $userId")
        }
    }
    
    /**
     * 取消拉黑用户
     */
    suspend fun unblock(userId: String) {
        val blocked = loadBlocked().toMutableSet()
        blocked.remove(userId)
        saveBlocked(blocked.toList())
        Log.d(TAG, "✅ BlockedUserManager: 已取消拉黑用户 $userId")
    }
    
    /**
     * 加载拉黑列表
     */
    suspend fun loadBlocked(): List<String> {
        // An absent key yields "[]", and malformed text parses to an empty list, so a corrupt
        // entry reads as no blocked users.
        val raw = store.getString(KEY_BLOCKED_USERS, "[]").first()
        return parseList(raw)
    }
    
    /**
     * 去重后保存拉黑列表
     */
    suspend fun saveBlocked(list: List<String>) {
        store.putString(KEY_BLOCKED_USERS, json.encodeToString(
            ListSerializer(String.serializer()),
            list.distinct()
        ))
    }
}
