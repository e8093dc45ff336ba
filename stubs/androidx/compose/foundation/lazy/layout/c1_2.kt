// Stands in for foundation's LazyLayoutItemProvider built over an interval content (R8 name
// androidx.compose.foundation.lazy.layout.c1_2): content, its key-to-index map (b) and the state; plain.
package androidx.compose.foundation.lazy.layout

open class c1_2(@JvmField val content: Any?, @JvmField val keyIndexMap: Map<out Any?, Any?>, @JvmField val state: Any?) {
    /** b = the key-to-index map. */
    fun b(): Map<out Any?, Any?> = keyIndexMap
}
