/*
 * Keeps the blocked dimensions as one JSON string array under a single DraftCache key. block and
 * unblock read the array, edit it as a set and write the whole array back. observeBlocked turns
 * each stored value into whether one dimension is in it. A missing key reads as "[]", and text
 * that fails to parse reads as an empty list.
 */
package app.data.flow

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import app.media2.DraftCache

/**
 * 思维次元黑名单管理器
 * 
 * 功能：管理用户拉黑的思维次元
 */
class BlockedConceptManager(val store: DraftCache) {
    
    companion object {
        private const val TAG = "BlockedConceptManager"
        private const val KEY_BLOCKED_CONCEPTS = "concept.blocked_concepts"
        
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
     * 拉黑思维次元
     */
    suspend fun block(dimension: String) {
        // Example: with ["b"] stored, block("a") gives the ordered set {b, a} and writes
        // ["b","a"]. If "a" is already there, add returns false and nothing is written or logged.
        val blocked = loadBlocked().toMutableSet()
        if (blocked.add(dimension)) {
            saveBlocked(blocked.toList())
            Log.d(TAG, "🚫 BlockedConceptManager: 已拉黑次元 $dimension")
        }
    }
    
    /**
     * 取消拉黑思维次元
     */
    suspend fun unblock(dimension: String) {
        val blocked = loadBlocked().toMutableSet()
        // Unlike block, this rewrites and logs the array even when dimension was not in it.
        blocked.remove(dimension)
        saveBlocked(blocked.toList())
        Log.d(TAG, "✅ BlockedConceptManager: 已取消拉黑次元 $dimension")
    }
    
    /** Whether [dimension] is blocked, now and after each change of the list. */
    fun observeBlocked(dimension: String): Flow<Boolean> =
        store.getString(KEY_BLOCKED_CONCEPTS, "[]").map { parseList(it).contains(dimension) }.distinctUntilChanged()

    /**
     * 加载拉黑列表
     */
    suspend fun loadBlocked(): List<String> {
        val raw = store.getString(KEY_BLOCKED_CONCEPTS, "[]").first()
        return parseList(raw)
    }
    
    /**
     * 去重后保存拉黑列表
     */
    suspend fun saveBlocked(list: List<String>) {
        // distinct keeps the first copy of each entry in order, so [a, a, b] is stored as [a, b].
        store.putString(KEY_BLOCKED_CONCEPTS, json.encodeToString(
            ListSerializer(String.serializer()),
            list.distinct()
        ))
    }
}
