/*
 * Writes an edited value into one tag slot, then reports the cleaned tag list.
 */
package app.tags

import androidx.compose.runtime.snapshots.SnapshotStateList

class TagEditCallback(
    @JvmField val tags: SnapshotStateList<String>,
    @JvmField val index: Int,
    @JvmField val onChange: (List<String>) -> Unit
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val newVal = arg as String
        // Replaces only the slot at index, and an index outside the list throws.
        this@TagEditCallback.tags.set(
            this@TagEditCallback.index,
            ik.m_2.Z0(5, newVal)
        )
        // The caller receives a filtered copy, never the state list itself.
        TagsEditor.filterBlankTags(this@TagEditCallback.tags, this@TagEditCallback.onChange)
        return Unit
    }
}
