/*
 * Keeps one ToggleEntry per id in a concurrent map and toggles entries optimistically: toggle
 * flips the local flag and count at once, then sends the new flag to remote on scope and restores
 * the earlier snapshot when the call returns false or throws.
 */
package app.toggle

import app.counter.CounterMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** 负责选中状态的乐观更新与远端同步。 */
class ToggleRepository(
    val remote: ConceptEditState,
    private val scope: CoroutineScope
) {
    private val entries = ConcurrentHashMap<String, ToggleEntry>()

    /** 获取或创建条目，必要时使用初始值填充。 */
    fun getOrCreate(
        id: String,
        initial: ToggleCount? = null,
        mode: CounterMode = CounterMode.Merge
    ): ToggleEntry {
        entries[id]?.let { existing ->
            if (initial != null && mode == CounterMode.Merge && existing.count.value == null) {
                existing.update(initial)
            }
            return existing
        }
        val created = ToggleEntry(initial)
        // If another caller inserted an entry for this id first, that entry is returned and the
        // new one is dropped.
        return entries.putIfAbsent(id, created) ?: created
    }

    /** 切换选中状态，并同步远端。 */
    fun toggle(id: String) {
        val entry = getOrCreate(id)
        // The snapshot is taken before adjustCount so a rejected call can restore both the flag
        // and the count.
        val original = ToggleCount(
            isSelected = entry.isSelected.value,
            count = entry.count.value
        )
        // A null flag counts as unselected, so the first toggle of a new entry selects it.
        val nextSelected = entry.isSelected.value != true
        entry.adjustCount(nextSelected)

        scope.launch {
            val serverAccepted = runCatching {
                remote.likeNotebook(id, nextSelected)
            }.getOrDefault(false)

            if (!serverAccepted) {
                entry.update(original)
            }
        }
    }
}
