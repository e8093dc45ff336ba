// Stands in for androidx.compose.runtime.collection.MutableVector under the renamed name
// vectors.ItemVector, wrapping the real one: items (its content), size, clear.
package vectors

import androidx.compose.runtime.collection.MutableVector

class ItemVector(@JvmField val real: MutableVector<Any?>) {
    val items: List<Any?> get() = real.asMutableList()

    val size: Int get() = real.size

    fun clear() = real.clear()
}
