/*
 * Keeps an entry's selected flag and count as two separate state flows, seeded from an optional
 * snapshot; update replaces both values, while adjustCount sets the flag and steps the count by
 * one.
 */
package app.toggle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** 可切换条目的选中状态与计数。 */
class ToggleEntry(initial: ToggleCount?) {
    private val _isSelected = MutableStateFlow(initial?.isSelected)
    private val _count = MutableStateFlow(initial?.count)
    val isSelected: StateFlow<Boolean?> = _isSelected.asStateFlow()
    val count: StateFlow<Long?> = _count.asStateFlow()

    fun update(next: ToggleCount) {
        _isSelected.value = next.isSelected
        _count.value = next.count
    }

    fun adjustCount(isSelected: Boolean) {
        // A null count is treated as zero, so selecting from null gives 1 and deselecting gives
        // -1.
        val current = _count.value ?: 0L
        val delta = if (isSelected) 1 else -1
        _isSelected.value = isSelected
        _count.value = current + delta
    }
}
