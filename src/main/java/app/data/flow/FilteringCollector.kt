/*
 * Wraps a downstream collector and replaces each value with one chosen by kind, using key as the
 * id or preference name to look up.
 */
package app.data.flow

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

/**
 * 按 kind 对上游的值做映射或过滤，再发给下游收集器
 */
class FilteringCollector(
    val downstream: FlowCollector<Any?>,
    val key: String,
    val kind: Int,
) : FlowCollector<Any?> {

    // owner 未使用
    constructor(downstream: FlowCollector<Any?>, owner: Any?, key: String, kind: Int) : this(downstream, key, kind)

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kinds 0 and 1 take the raw JSON array string and emit whether key is in it. Bad JSON
            // gives false.
            0 -> downstream.emit(BlockedConceptManager.parseList(value as String).contains(key))
            1 -> downstream.emit(BlockedUserManager.parseList(value as String).contains(key))
            // Kind 2 forwards only values equal to key.
            2 -> if (value as String == key) downstream.emit(value)
            // Kinds 3, 4 and all others read a boolean, double or long entry, defaulting to false,
            // 0.0 or 0L.
            3 -> downstream.emit((value as Preferences)[booleanPreferencesKey(key)] ?: false)
            4 -> downstream.emit((value as Preferences)[doublePreferencesKey(key)] ?: 0.0)
            else -> downstream.emit((value as Preferences)[longPreferencesKey(key)] ?: 0L)
        }
    }
}
