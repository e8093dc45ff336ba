package app.counter

import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

/**
 * 计数器存储
 */
class CounterStore {

    /**
     * One holder per id, shared by every caller asking for that id.
     */
    private val counters = ConcurrentHashMap<String, TimestampStateHolder>()
    
    fun increment(id: String) {
        val holder = getOrCreate(id)
        val stateFlow = holder._state
        // A missing value counts as 0, so the first increment yields 1.
        synchronized(holder) { stateFlow.value = (stateFlow.value ?: 0L) + 1L }
    }
    
    /**
     * 获取或创建
     */
    fun getOrCreate(id: String): TimestampStateHolder {
        val existing = counters[id]
        if (existing != null) {
            return existing
        }
        val created = TimestampStateHolder()
        return counters.putIfAbsent(id, created) ?: created
    }

    /**
     * With a null count this only makes sure the holder exists. Merge keeps the larger value,
     * treating missing as 0: current 3 and count 5 give 5. IfEmpty writes count only when no value
     * is set yet.
     */
    fun updateCounter(id: String, count: Long? = null, mode: CounterMode = CounterMode.Merge): TimestampStateHolder {
        val stateHolder = getOrCreate(id)
        val stateFlow = stateHolder.stateFlow
        
        if (count != null) {
            when (mode) {
                CounterMode.Merge -> {
                    stateHolder.setTimestamp(max(stateFlow.value ?: 0L, count))
                }
                CounterMode.IfEmpty -> {
                    if (stateFlow.value == null) {
                        stateHolder._state.value = count
                    }
                }
            }
        }
        return stateHolder
    }

}
